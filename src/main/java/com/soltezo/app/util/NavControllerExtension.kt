/*
 * Passes results between navigation destinations through a back stack entry's SavedStateHandle.
 * setResult writes a keyed value on an entry below the current one, and observeResult reads it
 * each time that entry resumes. The reading observer is bound to the entry's lifecycle and is
 * detached when the view lifecycle owner is destroyed.
 */
package com.soltezo.app.util

import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun <T> NavController.observeResult(
    viewLifecycleOwner: LifecycleOwner,
    @IdRes backStackEntryId: Int,
    key: String,
    clearAfterRead: Boolean = true,
    callback: (T) -> Unit
) {
    // getBackStackEntry throws IllegalArgumentException when no entry with that id is on the back
    // stack; the catch turns that case into a no-op.
    try {
        val backStackEntry = getBackStackEntry(backStackEntryId)

        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                backStackEntry.savedStateHandle.contains(key)
            ) {
                val value = backStackEntry.savedStateHandle.get<T>(key)
                value?.let {
                    callback(it)
                    if (clearAfterRead) {
                        backStackEntry.savedStateHandle.remove<T>(key)
                    }
                }
            }
        }

        backStackEntry.lifecycle.addObserver(observer)

        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->

                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            }
        )

    } catch (e: IllegalArgumentException) {
        // backStackEntry was already popped
    }
}

fun <T> NavController.setResult(
    key: String,
    value: T?,
    destinationId: Int? = null
) {

    if (destinationId == null) {
        previousBackStackEntry?.savedStateHandle?.set(key, value)
    } else {
        // result trails the loop by one entry. For the stack [A, B, C] with destination C, the
        // value lands on B. A match on the bottom entry sets nothing.
        var result: NavBackStackEntry? = null

        // Set the value on the entry just below each entry with the given destination
        for (entry in this.currentBackStack.value) {
            if (entry.destination.id == destinationId) {
                result?.savedStateHandle?.set(key, value)
            }
            result = entry
        }
    }
}
