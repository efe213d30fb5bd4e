package com.soltezo.app.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.soltezo.app.core.model.Event

/**
 * Observes [Event] values and passes each content that was not handled yet to [action].
 */
fun <T> LiveData<Event<T>>.observeContentIfNotHandled(
        owner: LifecycleOwner,
        action: (T) -> Unit
) {
    // Adapter equality follows the lambda, so observing again with the same lambda counts as an
    // existing observer.
    observe(owner, ObserverFunctionAdapter<Event<T>> { event ->
        event.getContentIfNotHandled()?.let {
            action(it)
        }
    })
}
