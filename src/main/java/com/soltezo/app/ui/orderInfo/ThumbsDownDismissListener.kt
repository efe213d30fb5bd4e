/*
 * Whenever the thumbs down dialog is dismissed, for any reason, this shows the thanks for your
 * feedback message.
 */
package com.soltezo.app.ui.orderInfo

import android.content.DialogInterface

internal class ThumbsDownDismissListener(private val fragment: OrderMenuFragment) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        fragment.orderInfoViewModel.showThanksForYourFeedback()
    }
}
