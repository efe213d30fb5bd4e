/*
 * Supplies a new TopItemsAdapter each time it is invoked.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.adapters.TopItemsAdapter

class TopItemsAdapterFactory : Function0<Any?> {
	override operator fun invoke(): Any {
		return TopItemsAdapter()
	}
}
