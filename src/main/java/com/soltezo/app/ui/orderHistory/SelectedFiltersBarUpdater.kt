/*
 * Updates the selected filters bar from a list of filter string resource ids. An empty list hides
 * the bar. Otherwise the names are resolved through FilterNameResolver and joined with ", ", so
 * two ids show as "First, Second", and the bar is made visible.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class SelectedFiltersBarUpdater(
	private val receiver: OrderHistoryFragment
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any {
		if ((value as List<*>).isEmpty()) {
			receiver
				._binding!!.selectedFiltersBar.root.gone(true)
		} else {
			receiver
				._binding!!.selectedFiltersBar.tvEnabledFilters.text = value
				.joinToString(
					separator = ", ", transform = FilterNameResolver(
						receiver
					)
				)
			receiver
				._binding!!.selectedFiltersBar.root.visible(true)
		}
		return Unit
	}
}
