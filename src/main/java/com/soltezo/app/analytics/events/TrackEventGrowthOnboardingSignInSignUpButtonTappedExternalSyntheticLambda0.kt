/*
 * Builds the parameters for a sign-in or sign-up button tap by adding the screen name, provider
 * and available providers, then the carousel index and page only when the event has them.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventGrowthOnboardingSignInSignUpButtonTappedExternalSyntheticLambda0(
    val tapped: TrackEvent.GrowthOnboardingSignInSignUpButtonTapped
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = tapped.screen_name.value
        map["provider"] = tapped.provider.value
        map["available_providers"] = tapped.available_providers
        val carousel_index = tapped.carousel_index
        if (carousel_index != null) {
            // The index is stored in its string form, so a tap at index 2 is recorded as "2".
            map["carousel_index"] = carousel_index.toString()
        }
        val carousel_page: WelcomeCarouselScreenName? = tapped.carousel_page
        // A missing page leaves the key out, and when the page is present its wrapped value is
        // stored.
        if (carousel_page != null) {
            map["carousel_page"] = carousel_page.value
        }
        return map
    }
}
