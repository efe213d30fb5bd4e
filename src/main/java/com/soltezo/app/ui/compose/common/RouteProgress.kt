/*
 * Draws a pill-shaped progress bar whose gradient fill slides in from the left as a percentage
 * animates. RouteProgress keeps the animated percent in a MutableTransitionState and the bar's
 * measured width in saveable state, and passes both down through Progress to ProgressBar.
 * ProgressBar reports its own width through onWidth, and that width is written back into the saved
 * state so the slide distance matches the real size.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import com.soltezo.app.R

@Composable
fun Progress(
    modifier: Modifier = Modifier,
    progressBarState: ProgressBarState,
    startColor: Color = colorResource(id = R.color.productize_gradient_start),
    endColor: Color = colorResource(id = R.color.productize_gradient_end),
    background: Color = colorResource(id = R.color.scrim_primary),
    onWidth: (Int) -> Unit = {}
) {
    // Clipping to CircleShape rounds the ends and hides whatever part of the shifted bar lies left
    // of the track.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(CircleShape)
    ) {
        // Track colour, drawn first so the bar paints over it.
        Box(
            modifier = Modifier
                .background(background)
                .fillMaxSize()
        )
        ProgressBar(
            state = progressBarState,
            startColor = startColor,
            endColor = endColor,
            onWidth = onWidth
        )
    }
}

@Composable
fun ProgressBar(
    state: ProgressBarState,
    startColor: Color,
    endColor: Color,
    onWidth: (Int) -> Unit = {}
) {
    // Each new targetState on state.percent starts the transition from the current animated value.
    val transition = updateTransition(transitionState = state.percent, label = "PROGRESS_ANIMATION_LABEL")
    val widthOffset = state.width
    // Shifts the bar left so only the completed fraction of its width stays visible.
    val offsetX = transition.animateFloat(
        transitionSpec = {
            tween(
                delayMillis = 100,
                durationMillis = if (initialState == targetState) 0 else 1000
            )
        }
    ) {
        -(1f - it) * widthOffset
    }
    // Keeps the bar hidden until a width above zero is known, since with width 0 the offset would
    // be 0 and the bar would show as full.
    val alpha = if (widthOffset > 0) 1f else 0f
    ProgressBox(
        modifier = Modifier
            .alpha(alpha)
            .onGloballyPositioned { onWidth(it.size.width) }
            .offset { IntOffset(offsetX.value.toInt(), 0) },
        startColor = startColor,
        endColor = endColor
    )
}

@Composable
fun ProgressBox(
    modifier: Modifier = Modifier,
    startColor: Color,
    endColor: Color
) {
    // With an end x of infinity, the gradient spans the box's drawn width horizontally.
    val brush = Brush.linearGradient(
        colorStops = arrayOf(
            0f to endColor,
            1000f to startColor
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
        tileMode = TileMode.Clamp
    )
    Box(
        modifier = modifier
            .background(brush, CircleShape)
            .fillMaxSize()
    )
}

@Composable
fun RouteProgress(
    modifier: Modifier = Modifier,
    percentState: State<Float>,
    initialPercent: Float = 0.0f,
    startColor: Color = colorResource(id = R.color.productize_gradient_start),
    endColor: Color = colorResource(id = R.color.productize_gradient_end),
    widthPx: Int? = null
) {
    // initialPercent is read only on first composition; later changes arrive through the effect
    // below.
    val percent = remember { MutableTransitionState(initialPercent) }
    LaunchedEffect(percentState.value) {
        percent.targetState = percentState.value
    }

    // Because the width is restored after recreation, the bar can show at once instead of waiting
    // for a new measurement. widthPx only seeds the first value.
    val width = rememberSaveable {
        mutableStateOf(widthPx ?: 0)
    }
    val progressState = ProgressBarState(percent, width)

    Progress(
        modifier = modifier,
        progressBarState = progressState,
        startColor = startColor,
        endColor = endColor,
        onWidth = remember(width) {{
            // The measured width drives the slide distance: at width 400 and percent 0.25, the
            // offset is -(1 - 0.25) * 400 = -300, leaving 100 px visible.
            width.value = it
        }}
    )
}
