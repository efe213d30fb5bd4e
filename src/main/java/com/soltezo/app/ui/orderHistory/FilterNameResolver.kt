/*
 * Maps each filter value, cast to an Int string resource id, to the fragment's string for that id;
 * any other type throws ClassCastException.
 */
package com.soltezo.app.ui.orderHistory

class FilterNameResolver(
	private val receiver: OrderHistoryFragment
) : Function1<Any?, CharSequence> {
	override operator fun invoke(value: Any?): CharSequence {
		return receiver.getString(value as Int)
	}
}
