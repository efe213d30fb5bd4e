/*
 * Wraps a plain function as a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two adapters, or any FunctionAdapter observer, around the same function compare
 * equal.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) =
        (other is Observer<*>) && (other is FunctionAdapter) && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}
