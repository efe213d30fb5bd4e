/*
 * Handles a tap on close. For an order-share sheet it first tracks an ORDER_SHARE_POPUP_CLOSE tap,
 * and for any sheet type it then posts a pop-back event.
 */
package com.soltezo.app.ui

import android.view.View
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

/**
 * [View.OnClickListener] that closes the share sheet.
 */
internal class CloseClickListener(val fragment: CustomShareSheetFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val shareType = fragment.customShareSheetViewModel.shareSheetType.value

        if (shareType == CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE) {
            fragment.customShareSheetViewModel.let {
                it.eventManager.track(
                    TrackEvent.Tapped(TappedAction.ORDER_SHARE_POPUP_CLOSE, null)
                )
            }
        }

        // postValue hands the event to the main thread, so observers see it only after onClick has
        // returned.
        fragment.customShareSheetViewModel._popBackNavigation.postValue(Event(Unit))
    }
}
