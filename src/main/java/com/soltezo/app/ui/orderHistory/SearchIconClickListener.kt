/*
 * Click listener for the search icon. It records a search icon tap with order history as the
 * source, then posts a one-shot navigation event to the order search graph on the view model. It
 * does not navigate directly from the fragment.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import com.soltezo.app.R
import com.soltezo.app.analytics.events.OrderSearchSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

class SearchIconClickListener(
	private val receiver: OrderHistoryFragment
) : View.OnClickListener {
	override fun onClick(view: View) {
		val orderHistoryViewModel = receiver.orderHistoryViewModel
		val orderSearchMonitoring = orderHistoryViewModel.orderSearchMonitoring
		val source = OrderSearchSource.ORDER_HISTORY
		orderSearchMonitoring.eventManager.track(
			TrackEvent.TrackOrderSearchSearchIconButtonTapped(source)
		)
		orderHistoryViewModel._navigation.postValue(
			Event(ActionOnlyNavDirections(R.id.to_orderSearchNavGraph))
		)
	}
}
