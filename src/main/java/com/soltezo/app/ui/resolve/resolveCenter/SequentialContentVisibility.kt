/*
 * Renders content while keeping it composed but fully transparent as long as the shared hide flag
 * is true, so it holds its layout space until the flag is cleared.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

class SequentialContentVisibility(
    private val hideContent: MutableState<Boolean>,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope): Unit {
        // Reading the state here makes this call recompose when the flag changes.
        if (hideContent.value) {
            // Content is still composed while hidden so it keeps its size
            Box(modifier = Modifier.alpha(0f)) {
                content()
            }
        } else {
            content()
        }
    }

}
