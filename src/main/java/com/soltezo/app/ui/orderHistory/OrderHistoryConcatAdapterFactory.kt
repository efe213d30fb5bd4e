/*
 * Builds the order list adapter by concatenating the fragment's top items adapter, shown first,
 * with the paged order adapter, which gets a load state footer from a new LoadAdapter.
 */
package com.soltezo.app.ui.orderHistory

import androidx.recyclerview.widget.ConcatAdapter

import com.soltezo.app.ui.views.LoadAdapter

class OrderHistoryConcatAdapterFactory(
	private val receiver: OrderHistoryFragment
) : Function0<Any?> {
	override operator fun invoke(): Any {
		return ConcatAdapter(
			receiver.topItemsAdapter,
			receiver.orderAdapterPaging3.withLoadStateFooter(LoadAdapter())
		)
	}
}
