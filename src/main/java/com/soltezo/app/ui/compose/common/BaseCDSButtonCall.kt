/*
 * Holds the arguments of one BaseCDSButton call, fixed at construction, and emits that call
 * whenever the instance is invoked from composable code.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class BaseCDSButtonCall(
    private val firstParam: String,
    private val secondParam: Modifier,
    private val thirdParam: Boolean,
    private val fifthParam: ButtonColors,
    private val sixthParam: Color,
    private val seventhParam: () -> Unit,
    private val eighthParam: ButtonSize,
    private val ninthParam: @Composable () -> Unit,
    private val tenthParam: Boolean,
    private val eleventhParam: BorderStroke,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position in field order, so reordering or inserting a
        // constructor parameter shifts every later value onto a different parameter of the callee.
        BaseCDSButton(
            firstParam,
            secondParam,
            thirdParam,
            fifthParam,
            sixthParam,
            seventhParam,
            eighthParam,
            ninthParam,
            tenthParam,
            eleventhParam,
        )
    }
}
