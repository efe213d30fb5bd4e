/*
 * Returns the Int captured at construction, including null, on every call.
 */
package com.soltezo.app.ui.orderHistory

@Suppress("UNCHECKED_CAST")
internal class NullableIntProvider(private val value: Int?) : () -> Int? {
    override fun invoke(): Int? {
        return value
    }
}
