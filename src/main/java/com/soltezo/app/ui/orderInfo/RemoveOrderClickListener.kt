/*
 * Asks the user to confirm before an order is removed. A tap is tracked first. The popup title
 * names the merchant when there is one. The Remove button runs DeleteOrderAction, while Cancel has
 * no callback. Once the popup has been requested, a screen view is tracked.
 */
package com.soltezo.app.ui.orderInfo

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup

/**
 * Click handler and popup builder for removing an order
 */
internal class RemoveOrderClickListener(private val menuFragment: OrderMenuFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // track
        menuFragment.orderInfoViewModel.eventManager.track(TrackEvent.Tapped(TappedAction.REMOVE_THIS_ORDER, null))

        //prepare the confirmation popup
        val title: String = menuFragment.run {
            // A blank merchant name, such as one made only of spaces, picks the generic title, so
            // an empty name is never put into the merchant-specific title.
            if (args.merchantName.isNotBlank()) {
                getString(R.string.confirm_delete_merchant_order_dialog_title, args.merchantName)
            } else {
                getString(R.string.confirm_delete_dialog_title)
            }
        }

        menuFragment.cdsConfirmationPopup(
            title = title,
            message = menuFragment.requireContext().getString(R.string.confirm_delete_dialog_message),
            positiveButton = CdsPopupButton(
                text = menuFragment.getString(R.string.remove),
                callback = DeleteOrderAction(menuFragment)
            ),
            negativeButton = CdsPopupButton(
                text = menuFragment.requireContext().getString(R.string.cancel)
            )
        )

        // Tracked after cdsConfirmationPopup returns, so the tap event is always recorded before
        // the popup screen view.
        menuFragment.orderInfoViewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.REMOVE_ORDER_POPUP, null))
    }
}
