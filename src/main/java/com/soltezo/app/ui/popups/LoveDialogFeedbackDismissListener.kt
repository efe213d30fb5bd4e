/*
 * Click listener that dismisses the dialog it was given.
 */
package com.soltezo.app.ui.popups

import android.app.AlertDialog
import android.view.View

class LoveDialogFeedbackDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
