package com.soltezo.app.ui.orderInfo

import android.app.AlertDialog
import android.view.View
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType
import com.soltezo.app.databinding.ViewThumbsDownOtherReasonBinding

/**
 *   Click listener that tracks the other reason entered in the thumbs down popup,
 *   or a skip when it is blank, and then dismisses the dialog.
 *
 *   @param binding the view binding for [ViewThumbsDownOtherReasonBinding], which is responsible for visual elements within the popup.
 *   @param dialog the dialog object used to control the view.
 */
internal class ThumbsDownOtherReasonSubmitClickListener(
    private val fragment: OrderMenuFragment,
    private val binding: ViewThumbsDownOtherReasonBinding,
    private val dialog: AlertDialog
): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.orderInfoViewModel.run {
            binding.reasonEt.text.toString().let {
                // Whitespace-only input counts as a skip, not a completed reason.
                if (it.isNullOrBlank()) {
                    monitoring.trackThumbsDownSkipTapped(
                        currentPopup = ThumbsDownPopupScreenType.OTHER_REASON
                    )
                } else {
                    // If the order id is unset, an empty string is reported.
                    monitoring.trackThumbsDownOtherCompleted(
                        merchantName = merchantName,
                        orderId = orderId.value ?: "",
                        otherFeedback = it
                    )
                }
            }
        }

        // The dialog closes whether or not a reason was entered, after the event is tracked.
        dialog.dismiss()
    }
}
