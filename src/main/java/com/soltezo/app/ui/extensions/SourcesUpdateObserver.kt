package com.soltezo.app.ui.extensions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function].
 */
class SourcesUpdateObserver(private val function: SourcesUpdateFunction) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Allows callers of this object to access the [function] variable.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
