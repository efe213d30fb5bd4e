/*
 * Holds a progress bar's animated percent together with its measured width.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

class ProgressBarState(
    val percent: MutableTransitionState<Float>,
    width: MutableState<Int>
) {
    /**
     * Delegating to the MutableState keeps reads current and tracked by Compose.
     */
    val width by width
}
