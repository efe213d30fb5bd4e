/*
 * A draw lambda that fills the whole draw area with a fixed color whose alpha follows an animated
 * value.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// --- Draw-scope closures ---

internal class ShipmentBackgroundPainter(
  private val color: Color,
  private val alpha: Animatable<Float, AnimationVector1D>,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // Alpha is read here at draw time, so each animation frame only causes a redraw.
    scope.drawRect(color = color.copy(alpha = alpha.value))
  }
}
