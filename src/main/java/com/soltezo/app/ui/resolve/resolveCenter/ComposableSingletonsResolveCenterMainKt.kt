/*
 * Keeps three shared composable lambdas. The first draws a message bubble with fixed padding, the
 * second draws nothing, and the third draws the route logo tinted black inside padding. Each is
 * created once with the object and reused across compositions.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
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

internal object `ComposableSingletons$ResolveCenterMainKt` {
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(
            1515524168,
            false,
        ) @Composable {
            // The padding calls add up, so the bubble is inset 16dp at the top, 48dp at the bottom
            // and 16dp on each side.
            MessageBubble(
                modifier = Modifier.padding(top = 16.dp, bottom = 48.dp).padding(horizontal = 16.dp),
            )
        }

    /**
     * This lambda has an empty body and emits no UI when invoked.
     */
    @Suppress("ktlint:standard:function-naming")
    val `lambda-2`: ComposableLambda = composableLambdaInstance(-1373598569, false) @Composable {}

    /**
     * The ColumnScope receiver is ignored. The padding comes before fillMaxSize, so the logo fills
     * whatever remains inside the 9dp side insets and 15dp top and bottom insets.
     */
    @Suppress("ktlint:standard:function-naming")
    val `lambda-3`: ComposableLambda =
        composableLambdaInstance(1269712974, false) @Composable { _: ColumnScope ->
            Image(
                painter = painterResource(R.drawable.ic_cds_route_logo),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(
                            horizontal = 9.dp,
                            vertical = 15.dp,
                        ).fillMaxSize(),
                colorFilter =
                    ColorFilter.tint(
                        color = colorResource(id = R.color.black),
                    ),
            )
        }
}
