/*
 * Click listener that records an order-history-filtered tap event and then assigns a new Event to
 * the view model's settings command, so observers receive a fresh one-shot signal on each click.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

class OrderHistoryFragmentLambda11(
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
