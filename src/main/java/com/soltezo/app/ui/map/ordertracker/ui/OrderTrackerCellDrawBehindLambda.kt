package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the background with [color] at the current animated alpha. */
fun drawPulse(color: Color, colorAlpha: Animatable<Float, AnimationVector1D>): DrawScope.() -> Unit = {
    drawRect(color = color.copy(alpha = colorAlpha.value))
}
