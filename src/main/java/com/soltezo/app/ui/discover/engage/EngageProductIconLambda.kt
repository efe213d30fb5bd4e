/*
 * Defines a parameterless composable that draws the save icon, tinted black, on a white circle at
 * 75% opacity, ready to pass into a content slot.
 */
package com.soltezo.app.ui.discover.engage

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soltezo.app.R

val engageProductIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_cds_save_24),
        contentDescription = stringResource(R.string.save),
        modifier = Modifier.background(
            colorResource(R.color.white).copy(alpha = 0.75f),
            CircleShape,
        ),
        tint = colorResource(R.color.black),
    )
}
