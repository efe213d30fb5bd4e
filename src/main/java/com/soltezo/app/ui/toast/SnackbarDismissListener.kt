/*
 * Click listener that only dismisses its snackbar.
 */
package com.soltezo.app.ui.toast

import android.view.View

class SnackbarDismissListener(
    private val snackbar: RouteSnackbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        snackbar.dismiss()
    }
}
