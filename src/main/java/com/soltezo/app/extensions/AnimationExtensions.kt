/*
 * Sets a single AnimationListener that runs the optional start and end callbacks and ignores
 * repeats. It replaces any listener set earlier.
 */
package com.soltezo.app.extensions

import android.view.animation.Animation

fun Animation.listeners(start: (() -> Unit)? = null, end: (() -> Unit)?) {
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            start?.invoke()
        }

        override fun onAnimationEnd(animation: Animation) {
            end?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}
