/*
 * Inflates the snackbar layout into itself. Its content animations are empty, so content is not
 * animated in or out.
 */
package com.soltezo.app.ui.toast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.soltezo.app.R

class RouteSnackbarView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), ContentViewCallback {
    init {
        View.inflate(context, R.layout.view_route_snackbar, this)
    }

    public override fun animateContentIn(delay: Int, duration: Int) {}
    public override fun animateContentOut(delay: Int, duration: Int) {}
}
