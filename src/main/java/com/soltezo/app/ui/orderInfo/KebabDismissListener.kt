package com.soltezo.app.ui.orderInfo

import android.content.DialogInterface
import kotlinx.coroutines.flow.update

/**
 * Dismiss listener that either requests the contact support dialog
 * or shows the thanks for your feedback message.
 *
 * @param fragment the fragment handling this kebab menu.
 */
internal class KebabDismissListener(private val fragment: OrderMenuFragment) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        with(fragment.orderInfoViewModel)
        {
            // Both flags change in one update. A later dismissal then shows the thanks message
            // instead of requesting contact support again.
            if (_kebabUiState.value.willNeedContactSupportDialog) {
                _kebabUiState.update {
                    it.copy(showContactSupportDialog = true, willNeedContactSupportDialog = false)
                }
            } else {
                showThanksForYourFeedback()
            }
        }
    }
}
