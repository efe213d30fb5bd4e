/*
 * Chooses by classId. Case 0 calls gone on the no-orders-found text with the negated Boolean. Any
 * other value posts the Boolean as the discover view model's loading state.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel

class OrderHistoryFragmentLambda4(
	private val classId: Int,
	private val receiver: Any
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any {
		when (classId) {
			0 -> {
				(receiver as OrderHistoryFragment)._binding!!.tvNoOrdersFound
					.gone(!(value as Boolean))
				return Unit
			}
			else -> {
				(receiver as DiscoverPageViewModel)._isLoading
					.postValue(value as Boolean)
				return Unit
			}
		}
	}
}
