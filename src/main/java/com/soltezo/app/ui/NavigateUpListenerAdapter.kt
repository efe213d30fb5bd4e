/*
 * Wraps a Boolean function as a navigate-up listener whose onNavigateUp returns that function's
 * result.
 */
package com.soltezo.app.ui

import androidx.navigation.ui.AppBarConfiguration

import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerAdapter(
    val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun onNavigateUp(): Boolean {
        return function()
    }

    /**
     * Equal to any listener that is also a FunctionAdapter with an equal delegate, consistent with
     * hashCode, which uses only the function.
     */
    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }
}
