/*
 * Runs one of two actions chosen by classId. Case 0 builds the paged order history adapter from
 * the fragment's view model callbacks and flags. Any other value marks location state as true on
 * the discover view model and posts a one-shot location request event.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel
import com.soltezo.app.ui.orderHistory.adapters.OrderHistoryAdapterPaging3

class OrderHistoryFragmentLambda1(
	private val classId: Int,
	private val receiver: Any
) : Function0<Any?> {
	override operator fun invoke(): Any {
		when (classId) {
			0 -> {
				return OrderHistoryAdapterPaging3(
					(receiver as OrderHistoryFragment).orderHistoryViewModel.engageCallbacks,
					(receiver as OrderHistoryFragment).orderHistoryViewModel::handleCellViewed,
					(receiver as OrderHistoryFragment).orderHistoryViewModel.shouldUseComposeOrderItem,
					false,
					{ OrderHistoryFragmentLambda17(0, receiver).invoke(it) }
				)
			}
			else -> {
				(receiver as DiscoverPageViewModel).updateLocationState(true)
				
				(receiver as DiscoverPageViewModel)._requestLocation.postValue(
					Event(Unit)
				)
				
				return Unit
			}
		}
	}
}
