package com.soltezo.app.ui.orderInfo

import android.app.AlertDialog
import android.view.View

/**
 *   Click listener which instructs the AlertDialog to exit.
 *
 *   @param dialog the dialog object used to control the view.
 */
internal class DismissDialogClickListener(
    private val dialog: AlertDialog
): View.OnClickListener {
    /**
     * This is a dismiss, not a cancel, so the dialog's cancel listeners do not run.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
