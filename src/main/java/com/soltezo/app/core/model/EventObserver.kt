/*
 * Observes `LiveData` of `Event` and calls the callback only with content no earlier observer has
 * already taken.
 */
package com.soltezo.app.core.model

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
