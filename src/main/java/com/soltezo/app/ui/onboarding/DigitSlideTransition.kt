/*
 * Builds the ContentTransform for a changing digit. The new digit springs in from one digit height
 * below, and the old one springs out to one height above. Both slides use the same spring.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** Transition of an animated digit: the new value slides in from below while the old one slides out upwards. */
class DigitSlideTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    /**
     * Positive y points down, so a 40 px tall digit enters at y = 40 and the old one leaves toward
     * y = -40; scope is not read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Stiffness 400 with a 1 px threshold settles the slide once it is within one pixel.
        val enter = slideInVertically(
            animationSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(1, 1)),
            initialOffsetY = DigitEnterOffset(),
        )
        val exit = slideOutVertically(
            animationSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(1, 1)),
            targetOffsetY = DigitExitOffset(),
        )
        return ContentTransform(enter, exit)
    }
}
