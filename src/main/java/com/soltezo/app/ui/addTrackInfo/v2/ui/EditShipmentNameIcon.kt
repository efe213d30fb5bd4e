/*
 * A composable lambda that draws the pencil drawable as the edit-shipment-name icon. Unlike the
 * other icons here, it is tinted with the secondary text color, which is read from resources each
 * time it is composed.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soltezo.app.R

@Suppress("ktlint:standard:function-naming")
internal val editShipmentNameIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_pencil_32),
        contentDescription = stringResource(R.string.description_add_track_info_edit_shipment_name),
        tint = colorResource(R.color.text_secondary),
    )
}
