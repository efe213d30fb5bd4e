/*
 * Forwards only non-empty list values to the wrapped collector; empty lists are dropped, and
 * non-list values fail the cast.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.FlowCollector

private class MapV2ViewModelSpecialFilterCollector<T>(private val unsafeFlow: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            unsafeFlow.emit(value)
        }
    }
}
