/*
 * Shows the receiver string as a short red Snackbar on view, with white message and action text
 * and a slide animation. It reaches into the Snackbar's first child and assumes it is a
 * SnackbarContentLayout to recolor the text views.
 */
package com.soltezo.app.util

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.soltezo.app.R

fun String.redSnackbar(view: View) {
    val snackbar = Snackbar.make(view, this, Snackbar.LENGTH_SHORT)
    // The action is given null text and an empty click handler.
    snackbar.setAction(null) {}
    val context = snackbar.context
    val textPrimary = ContextCompat.getColor(context, R.color.white)
    // Both casts throw ClassCastException if the Snackbar's view hierarchy differs from
    // SnackbarLayout with a SnackbarContentLayout child.
    val snackbarView = snackbar.view as Snackbar.SnackbarLayout
    (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textPrimary)
    // Both the primary and secondary text colors resolve to R.color.white.
    val textSecondary = ContextCompat.getColor(context, R.color.white)
    (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textSecondary)
    snackbarView.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
    snackbar.show()
}
