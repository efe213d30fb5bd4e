/*
 * Captures seven arguments, including a BorderStroke, for one SmallTertiaryButton call and emits
 * the call whenever the instance is invoked.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SmallTertiaryButtonCall(
    private val firstParam: String,
    private val secondParam: Modifier,
    private val thirdParam: Boolean,
    private val fourthParam: @Composable () -> Unit,
    private val fifthParam: Boolean,
    private val sixthParam: () -> Unit,
    private val seventhParam: BorderStroke,
) {
    @Composable
    operator fun invoke() {
        // Arguments follow field order by position; exchanging the two Boolean fields would
        // compile but alter the call, and the stroke must stay last.
        SmallTertiaryButton(
            firstParam,
            secondParam,
            thirdParam,
            fourthParam,
            fifthParam,
            sixthParam,
            seventhParam,
        )
    }
}
