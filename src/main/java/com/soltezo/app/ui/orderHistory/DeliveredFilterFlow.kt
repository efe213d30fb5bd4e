/*
 * Turns each emitted shipping-filter list into true or false, depending on whether that list
 * contains DELIVERED.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.tracker.model.enums.ShippingFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveredFilterFlow(private val upstream: Flow<List<ShippingFilter>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once for each upstream list, repeats included, so an empty list yields false.
        upstream.collect { value -> collector.emit(value.contains(ShippingFilter.DELIVERED)) }
    }
}
