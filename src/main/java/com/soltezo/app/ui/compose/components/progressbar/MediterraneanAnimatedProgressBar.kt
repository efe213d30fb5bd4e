/*
 * Composable that shows a progress bar using the Mediterranean gradient colors from resources,
 * passing the progress range and haptic flag straight through to BaseAnimatedProgressBar.
 */
package com.soltezo.app.ui.compose.components.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.soltezo.app.R

@Composable
fun MediterraneanAnimatedProgressBar(
    modifier: Modifier = Modifier,
    initialProgress: Float = 0f,
    targetProgress: Float,
    includeHaptic: Boolean = false,
) {
    // Both colors are resolved from resources during composition, so callers cannot change the
    // gradient; only progress and haptics vary.
    BaseAnimatedProgressBar(
        modifier = modifier,
        initialProgress = initialProgress,
        targetProgress = targetProgress,
        startColor = colorResource(id = R.color.gradient_mediterranean_start),
        endColor = colorResource(id = R.color.gradient_mediterranean_end),
        includeHaptic = includeHaptic
    )
}
