/*
 * Keeps six arguments for one MediumSecondaryButton call and replays them whenever the instance is
 * invoked from composable code.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MediumSecondaryButtonCall(
    private val firstParam: String,
    private val secondParam: Modifier,
    private val thirdParam: Boolean,
    private val fourthParam: @Composable () -> Unit,
    private val fifthParam: Boolean,
    private val sixthParam: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Passed by position in field order, so the two Boolean fields must not trade places.
        MediumSecondaryButton(
            firstParam,
            secondParam,
            thirdParam,
            fourthParam,
            fifthParam,
            sixthParam,
        )
    }
}
