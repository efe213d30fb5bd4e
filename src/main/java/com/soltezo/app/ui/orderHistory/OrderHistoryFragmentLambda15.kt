/*
 * Applies an observed value by classId. Case 0 calls gone on the order history list with the
 * negated Boolean. Any other value starts a location lookup through the discover fragment's
 * location helper and routes the outcome into its view model.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.discover.page.presentation.updateLocation

class OrderHistoryFragmentLambda15(
	private val classId: Int,
	private val receiver: BaseRouteFragment
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any {
		when (classId) {
			0 -> {
				(receiver as OrderHistoryFragment)._binding!!.orderHistoryRv
					.gone(!(value as Boolean))
				return Unit
			}
			else -> {
				val fragment = receiver as DiscoverPageFragment
				// A found location goes to updateLocation. The other callback sets location state
				// back to false, reversing the true set in the non-zero branch of
				// OrderHistoryFragmentLambda1.
				fragment.locationHelper.getLocation(
					fragment.locationRequester,
					{ location -> fragment.viewModel.updateLocation(location) },
					{ fragment.viewModel.updateLocationState(false) }
				)
				return Unit
			}
		}
	}
}
