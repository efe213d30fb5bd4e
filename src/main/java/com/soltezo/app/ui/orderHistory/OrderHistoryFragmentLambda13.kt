/*
 * Observer body with its branch chosen by classId. Case 0 consumes a settings command event and
 * navigates from order history to the filter screen. Any other value is a Boolean that enables or
 * disables the discover page's pull-to-refresh.
 */
package com.soltezo.app.ui.orderHistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.soltezo.app.R
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment

class OrderHistoryFragmentLambda13(
	private val classId: Int,
	private val receiver: BaseRouteFragment
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any? {
		when (classId) {
			0 -> {
				((value as Event<*>).getContentIfNotHandled() as Unit?)?.also {
					(receiver as OrderHistoryFragment)
						.findNavController()
						.navigateSafe(
							ActionOnlyNavDirections(R.id.action_orderHistoryFragment_to_filterFragmnt)
						)
				}
				return Unit
			}
			else -> {
				(receiver as DiscoverPageFragment)
					._binding!!.swipeRefreshLayout.isEnabled = value as Boolean
				return Unit
			}
		}
	}
}
