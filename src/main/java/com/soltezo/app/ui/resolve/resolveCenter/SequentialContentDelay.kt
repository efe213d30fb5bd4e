/*
 * Waits initialDelay milliseconds, then sets the shared hide flag to false so the held-back
 * content is revealed.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SequentialContentDelay(
    private val initialDelay: Int,
    private val hideContent: MutableState<Boolean>
) {

    suspend fun start() {
        delay(initialDelay.toLong())
        hideContent.value = false
    }
}
