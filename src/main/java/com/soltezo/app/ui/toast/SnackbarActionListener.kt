/*
 * Click listener that runs the lambda in the pair's second element, then dismisses the snackbar.
 */
package com.soltezo.app.ui.toast

import android.view.View
import kotlin.Pair

class SnackbarActionListener(
    private val pair: Pair<String, () -> Unit>,
    private val snackbar: RouteSnackbar,
) : View.OnClickListener {
    override fun onClick(view: View) {
        pair.second.invoke()
        snackbar.dismiss()
    }
}
