/*
 * Draws one header row for package item selection: a tinted package icon, a label giving the
 * current and total package numbers, and an order-type pill pushed to the far end. It holds no
 * state and draws only from the two counts and the modifier it is given.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun PackageItemSelectionHeader(
    currentPackageNum: Int,
    totalPackageNum: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description makes accessibility services skip the icon, so the text beside it
        // carries the meaning.
        Image(
            painter = painterResource(com.soltezo.app.R.drawable.ic_cds_package),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.text_primary))
        )
        // The current number fills the first format argument and the total the second, so 2 and 5
        // appear in that order.
        Text(
            text = stringResource(
                R.string.packages_one_of_two,
                currentPackageNum,
                totalPackageNum
            ),
            modifier = Modifier.padding(start = 8.dp),
            style = RouteTypo.paragraph3,
            color = colorResource(R.color.text_primary)
        )
        // The weighted spacer takes all leftover width, which pushes the pill to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        OrderTypeView(
            modifier = Modifier.padding(start = 8.dp),
            orderTypeList = listOf(OrderTypeStates.Protected)
        )
    }
}
