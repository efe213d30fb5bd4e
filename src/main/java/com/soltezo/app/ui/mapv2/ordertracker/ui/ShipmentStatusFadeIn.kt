/*
 * Fades the shared status text alpha up to fully opaque, suspending the caller until the animation
 * ends.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class ShipmentStatusFadeIn(
  private val statusAlphaPercent: Animatable<Float, AnimationVector1D>,
) {
  suspend fun fadeIn() {
    // This is a linear 600 ms tween from the current value.
    statusAlphaPercent.animateTo(targetValue = 1f,
      animationSpec = tween(600,
        easing = LinearEasing))
  }
}
