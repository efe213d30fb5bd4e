/*
 * Keeps the eight arguments of one LargeNonCDSButton call and replays them whenever the instance
 * is invoked during composition.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LargeNonCDSButtonCall(
    private val firstParam: String,
    private val secondParam: Modifier,
    private val thirdParam: ButtonColors,
    private val fourthParam: Int,
    private val fifthParam: Boolean,
    private val sixthParam: @Composable () -> Unit,
    private val seventhParam: Boolean,
    private val eighthParam: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments pass by position in field order, so swapping the two Boolean fields would
        // still compile yet change the call.
        LargeNonCDSButton(
            firstParam,
            secondParam,
            thirdParam,
            fourthParam,
            fifthParam,
            sixthParam,
            seventhParam,
            eighthParam,
        )
    }
}
