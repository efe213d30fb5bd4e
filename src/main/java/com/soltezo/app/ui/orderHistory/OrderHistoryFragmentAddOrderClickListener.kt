/*
 * Handles taps on the order history add button by recording two tapped analytics events and then
 * navigating to the order import graph through the fragment's nav controller with navigateSafe.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe

class OrderHistoryFragmentAddOrderClickListener(
    private val fragment: OrderHistoryFragment
): View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_IMPORT, null))
        fragment.eventManager.track(TrackEvent.Tapped(TappedAction.ORDER_HISTORY_PLUS_BUTTON, null))
        // Action-only directions carry no arguments, so the import graph starts without any passed
        // data.
        val navAction = ActionOnlyNavDirections(R.id.action_to_importOrderNavGraph)
        fragment.findNavController().navigateSafe(navAction)
    }
}
