/*
 * Renders one shipment status row in Compose: a package icon, the status title, an optional
 * subtitle and an optional warning icon, laid out left to right and centred vertically. The caller
 * decides which optional parts appear through the nullable subtitle and the alert flag.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun OrderHistoryShipmentLineItem(
    statusTitle: String,
    statusSubtitle: String?,
    showAlert: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The package icon has no content description, so accessibility services skip it and only
        // the texts and the alert are announced.
        Image(
            painter = painterResource(id = R.drawable.ic_cds_package_filled),
            contentDescription = null
        )
        Text(
            statusTitle,
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelMedium
        )
        // A null subtitle drops the whole Text along with its 6dp start padding, so no gap is left
        // before the alert icon.
        if (null != statusSubtitle) {
            Text(
                statusSubtitle,
                modifier = Modifier.padding(start = 6.dp),
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        if (showAlert) {
            // Unlike the package icon, the warning icon carries a localized description so screen
            // readers announce the alert.
            Image(
                painter = painterResource(id = R.drawable.ic_warning_triangle),
                contentDescription = stringResource(R.string.alert_icon),
                modifier = Modifier.padding(start = 5.dp)
            )
        }
    }

}
