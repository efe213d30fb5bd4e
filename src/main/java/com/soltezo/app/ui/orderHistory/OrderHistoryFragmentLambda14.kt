/*
 * Handles a tap on the filter control. It tracks the same filtered tap as
 * OrderHistoryFragmentLambda11, then sets a new Event on the settings command so the filter screen
 * is requested once.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

class OrderHistoryFragmentLambda14(
	private val receiver: OrderHistoryFragment
) : View.OnClickListener {
	override fun onClick(view: View) {
		val orderHistoryViewModel = receiver.orderHistoryViewModel
		orderHistoryViewModel.eventManager.track(
			TrackEvent.Tapped(TappedAction.ORDER_HISTORY_FILTERED, null)
		)
		orderHistoryViewModel._orderHistorySettingsCommand.value = Event(Unit)
	}
}
