/*
 * Wraps a value so `getContentIfNotHandled` returns it once, then null, while `peekContent` always
 * returns it.
 */
package com.soltezo.app.core.model

class Event<out T>(private val content: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        when (hasBeenHandled) {
            true -> null
            else -> {
                hasBeenHandled = true
                content
            }
        }

    fun peekContent(): T = content
}
