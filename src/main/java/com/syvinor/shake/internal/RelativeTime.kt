/*
 * Joins an amount and a unit, for example 5 and "m" give "5m". A zero or negative amount yields
 * only the unit.
 */
package com.syvinor.shake.internal

internal data class RelativeTime(
    private val amount: Int = 0,
    private val timeFrame: String = ""
) {
    override fun toString(): String {
        if (amount <= 0) {
            return timeFrame
        }
        return "$amount$timeFrame"
    }
}
