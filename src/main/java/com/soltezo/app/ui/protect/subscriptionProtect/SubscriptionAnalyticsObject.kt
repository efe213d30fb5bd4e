/*
 * Holds analytics values parsed from the painted-door flag JSON through a generated Moshi adapter.
 * The flag-info use case reads testRound from it for its flag-checked event.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionAnalyticsObject(
    val subscriptionPrice: Int,
    val testRound: String,
    val subscriptionCommitLength: String,
    val freeTrialDays: Int,
) {
    // hashCode and toString use a field order that differs from the constructor order
    override fun hashCode(): Int {
        // Combines all four fields with multiplier 31, so objects that the generated equals treats
        // as equal get equal hash codes.
        var result = testRound.hashCode()
        result = 31 * result + subscriptionCommitLength.hashCode()
        result = 31 * result + subscriptionPrice.hashCode()
        result = 31 * result + freeTrialDays.hashCode()
        return result
    }

    override fun toString(): String =
        "SubscriptionAnalyticsObject(testRound=$testRound, subscriptionCommitLength=$subscriptionCommitLength, " +
            "subscriptionPrice=$subscriptionPrice, freeTrialDays=$freeTrialDays)"
}
