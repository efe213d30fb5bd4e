package com.soltezo.app.ui.orderInfo

import android.content.DialogInterface
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

/**
 * Cancel listener for the contact support popup.
 * Tracks a thumbs down skip on the contact support popup screen.
 */
internal class ContactSupportCancelListener(private val fragment: OrderMenuFragment) :
    DialogInterface.OnCancelListener {

    /**
     * Cancelling this popup is recorded as a skip on the contact support screen, not as a contact
     * tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        fragment.orderInfoViewModel.monitoring.trackThumbsDownSkipTapped(
            currentPopup = ThumbsDownPopupScreenType.CONTACT_SUPPORT_POPUP
        )
    }
}
