/*
 * Holds one shared composable that draws the protect_shield drawable with no content description
 * and 8dp of end padding, which keeps it apart from whatever is placed after it.
 */
package com.soltezo.app.ui.map.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

object ComposableSingletonsProtectYourOrderPopupKt {
    // Shield icon shown at the start of the "protect your order" popup
    val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.protect_shield),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}
