package com.soltezo.app.ui.compose.components.progressbar

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import com.soltezo.app.R

/**
 * Renders an animated progress bar with a gradient on the filled progress section.
 *
 * The progress animates from [initialProgress] to [targetProgress] over one second.
 * The filled width is the current progress as a fraction of the bar width.
 * The gradient transitions from [startColor] to [endColor].
 *
 * When [includeHaptic] is set to `true`, a confirm haptic feedback is performed when the animation finishes.
 *
 * @param modifier the [Modifier] applied to the outer progress bar container
 * @param initialProgress the starting progress fraction
 * @param targetProgress the target progress fraction
 * @param startColor the starting color of the gradient bar
 * @param endColor the ending color of the gradient bar
 * @param includeHaptic whether to perform haptic feedback at the end of the animation
 */
@Composable
fun BaseAnimatedProgressBar(
  modifier: Modifier = Modifier,
  initialProgress: Float,
  targetProgress: Float,
  startColor: Color,
  endColor: Color,
  includeHaptic: Boolean = false,
) {
  val view = LocalView.current

  // Remembered without a key, so a later change to initialProgress is ignored; each new target
  // animates from the current value.
  val animatableProgress = remember { Animatable(initialProgress) }

  // A new targetProgress cancels the running animation, and that cancelled run never reaches the
  // haptic check.
  LaunchedEffect(targetProgress) {
    val animationResult =
      animatableProgress.animateTo(targetProgress, tween(1000, easing = LinearEasing))

    // Haptic fires only when the animation reaches its target without being stopped early.
    if (
      includeHaptic &&
      animationResult.endReason == AnimationEndReason.Finished
    ) {
      view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    }
  }

  // Width in pixels; it stays 0 until the first layout pass, so the first frame gets a zero-width
  // gradient.
  val viewWidth = remember { mutableStateOf(0) }

  // Rebuilt on every animation frame because the animated value is a key.
  val progressBarBrush =
    remember(viewWidth.value, animatableProgress.value) {
          val width = viewWidth.value.toFloat()

          // With width 400 and progress 0.25, the offset is 100, so the gradient spans x 0 to
          // 100, the canvas width.
          val offset = width * animatableProgress.value

          val gradient = Brush.horizontalGradient(
            0f to startColor,
            1000f to endColor,
            startX = 0f,
            endX = offset,
          )

          gradient // Return the gradient brush
    }

  Box(
    modifier =
      modifier
        .background(colorResource(R.color.scrim_primary), shape = CircleShape)
        .onGloballyPositioned { viewWidth.value = it.size.width },
    contentAlignment = Alignment.TopStart,
  ) {
    // The rect is drawn rotated 180° about the canvas center, which reverses the gradient's
    // direction. The canvas is saved and restored around it so the rotation does not leak into
    // later drawing.
    Canvas(
      modifier =
        Modifier
          .fillMaxHeight()
          .fillMaxWidth(animatableProgress.value),
      onDraw = {
        val pivot = center
        val drawContext = drawContext
        val size = drawContext.size
        drawContext.canvas.save()
        drawContext.transform.rotate(180f, pivot)
        drawRoundRect(
          brush = progressBarBrush,
          cornerRadius = CornerRadius(50f, 50f),
        )
        drawContext.canvas.restore()
        drawContext.size = size
      },
    )
  }
}
