/*
 * Keeps one shared composable lambda that draws the info icon with a 4dp start padding, filling
 * the space it is given and tinted with the secondary text color. Its String argument is ignored.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * Because the object is created once, its lambda is allocated once and the same instance is reused
 * on every composition.
 */
internal object `ComposableSingletons$ResolveCenterItemColumnKt` {
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(
            70745148,
            false,
        ) @Composable { _: String ->
            Image(
                painter = painterResource(R.drawable.ic_cds_info),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = 4.dp)
                        .fillMaxSize(),
                colorFilter =
                    ColorFilter.tint(
                        color = colorResource(id = R.color.text_secondary),
                    ),
            )
        }
}
