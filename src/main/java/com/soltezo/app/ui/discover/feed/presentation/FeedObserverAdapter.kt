/*
 * Wraps a function as a LiveData observer that passes each value on unchanged. Equality and hash
 * follow the wrapped function, so two adapters around one function count as the same observer.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a LiveData [Observer], comparing equal by the wrapped function. */
class FeedObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun equals(other: Any?): Boolean {
        // Only another function-adapting observer can match.
        if(other is Observer<*> && other is FunctionAdapter) {
    return function == other.getFunctionDelegate()
        }
        return false
    }

    public override fun hashCode(): Int {
        return function.hashCode()
    }

    public override fun getFunctionDelegate(): Function<*> = function
}
