/*
 * Shows a centered two-part welcome for a resolve center with no orders, inserting the merchant
 * name into both a heading string and a body string. Both texts use the primary text color and
 * centered alignment and differ only in typography and spacing.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun ResolveCenterNoOrdersSection(merchantName: String) {

    // The top and horizontal paddings are applied before fillMaxWidth, so the column fills the
    // width left inside them.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading uses the h5 style and takes merchantName as the format argument of its
        // string resource.
        Text(
            stringResource(R.string.welcome_to_merchant_resolve_center_part_1, merchantName),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = RouteTypo.h5,
        )

        // The 16 dp top padding separates the body text from the heading within the column.
        Text(
            stringResource(R.string.welcome_to_merchant_resolve_center_updated_part_2, merchantName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = RouteTypo.paragraph2,
        )
    }
}
