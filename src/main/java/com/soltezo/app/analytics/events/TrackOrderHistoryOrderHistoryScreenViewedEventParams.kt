/*
 * Builds the parameter map for viewing the Order History screen, always tagging the screen name
 * and type.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderHistoryOrderHistoryScreenViewed event parameters.
 */
class TrackOrderHistoryOrderHistoryScreenViewedEventParams(
    private val viewed: TrackEvent.TrackOrderHistoryOrderHistoryScreenViewed,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Order History", "screen_type" to "Screen")
        // Both flags are optional: a null flag is left out, otherwise its toString() text is
        // stored.
        viewed.amazonHeroDisplayed?.also { params["amazon_hero_displayed"] = it.toString() }
        viewed.amazonSignInCtaVisible?.also { params["amazon_sign_in_cta_visible"] = it.toString() }
        return params
    }
}
