/*
 * Applies an observed value by classId. Case 0 renders an EmptyOrderHistoryCell into the empty
 * order history view. Any other value is stored as the discover page's location-loading flag.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell

class OrderHistoryFragmentLambda16(
	private val classId: Int,
	private val receiver: BaseRouteFragment
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any {
		when (classId) {
			0 -> {
				(receiver as OrderHistoryFragment)._binding!!.emptyOrderHistoryView
					.setCell(value as EmptyOrderHistoryCell)
				return Unit
			}
			else -> {
				(receiver as DiscoverPageFragment)
					.pageSettings.isLoadingLocation = value as Boolean
				return Unit
			}
		}
	}
}
