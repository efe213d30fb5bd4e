/*
 * Collects a flow of events and calls the action with each event's content, skipping events whose
 * getContentIfNotHandled returns null.
 */
package com.soltezo.app.core.extensions

import com.soltezo.app.core.model.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveContentIfNotHandledCollector<T>(
    private val action: (T) -> Unit
) : FlowCollector<Event<T>> {

    override suspend fun emit(value: Event<T>) {
        value.getContentIfNotHandled()?.let { action(it) }
    }
}
