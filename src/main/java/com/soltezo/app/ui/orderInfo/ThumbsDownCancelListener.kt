package com.soltezo.app.ui.orderInfo

import android.content.DialogInterface
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

/**
 * Cancel listener for the thumbs down other reason popup.
 * Tracks a thumbs down skip on the other reason screen.
 */
internal class ThumbsDownCancelListener(private val fragment: OrderMenuFragment) :
    DialogInterface.OnCancelListener {

    /**
     * A cancel, such as a back press or an outside touch, is recorded as a skip on the other
     * reason screen. Submitting a blank reason records the same skip.
     */
    override fun onCancel(dialog: DialogInterface?) {
        fragment.orderInfoViewModel.monitoring.trackThumbsDownSkipTapped(
            currentPopup = ThumbsDownPopupScreenType.OTHER_REASON
        )
    }
}
