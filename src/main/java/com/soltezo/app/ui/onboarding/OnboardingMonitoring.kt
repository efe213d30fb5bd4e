/*
 * Sends onboarding analytics: each track method turns its arguments into one TrackEvent and hands
 * it to the injected EventManager, keeping no state between calls. The static helper builds the
 * comma-separated list of sign-in providers offered on screen. The tap and cancel trackers reuse
 * it, so those events report which provider buttons were shown.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class OnboardingMonitoring @Inject constructor(val eventManager: EventManager) {

    companion object {
        /**
         * The order is fixed: GOOGLE, then MICROSOFT if shown, then EMAIL, then YAHOO if shown.
         * The values are joined with commas and no trailing comma. For example, three entries a, b
         * and c give "a,b,c", with commas added after index 0 and index 1 only.
         */
        @JvmStatic
        fun getAvailableProvidersListString(
            showMicrosoft: Boolean,
            showYahoo: Boolean
        ): String {
            var str = ""
            val providers = mutableListOf<EventProvider>()

            providers.add(EventProvider.GOOGLE)
            providers.add(EventProvider.EMAIL)

            if (showMicrosoft) {
                // Index 1 puts Microsoft between Google and Email, because only those two are in
                // the list at this point.
                providers.add(1, EventProvider.MICROSOFT)
            }

            if (showYahoo) {
                providers.add(EventProvider.YAHOO)
            }

            providers.toList().map { it.value }.forEachIndexed { index, provider ->
                str += provider
                // providers.size equals the size of the mapped list, so the comma is skipped only
                // after the last entry.
                if (index < providers.size - 1) {
                    str += ","
                }
            }

            return str
        }

    }
    /**
     * Google, Microsoft and Email each get their own event type. statusCode reaches only the
     * Google event, and errorDesc reaches only the generic SignIn event used for every other
     * provider.
     */
    fun trackSignIn(
        state: EventState,
        provider: EventProvider,
        statusCode: String = "",
        errorDesc: String? = null,
        firstSignIn: Boolean? = null
    ) {
        eventManager.track(
            when (provider) {
                EventProvider.GOOGLE -> TrackEvent.SigninWithGoogle(state, statusCode, firstSignIn)
                EventProvider.MICROSOFT -> TrackEvent.SigninWithMicrosoft(
                    state,
                    firstSignIn
                )
                EventProvider.EMAIL -> TrackEvent.SigninWithEmail(state, firstSignIn)
                else -> TrackEvent.SignIn(state, provider, errorDesc, firstSignIn)
            }
        )
    }

    fun trackSignUp(
        state: EventState,
        provider: EventProvider,
        statusCode: String = "",
        errorDesc: String? = null,
        firstSignUp: Boolean? = null
    ) {
        // Unlike trackSignIn, every provider shares one SignUp event, which carries both
        // statusCode and errorDesc.
        eventManager.track(TrackEvent.SignUp(state, provider, statusCode, errorDesc, firstSignUp))
    }

    fun trackSignInUpTapped(
        screenName: OnboardingScreenName,
        provider: EventProvider,
        showMicrosoft: Boolean,
        showYahoo: Boolean,
        welcomeType: WelcomeType? = WelcomeType.GENERIC,
        customerIntentCarouselIndex: Int? = null
    ) {
        eventManager.track(
            TrackEvent.GrowthOnboardingSignInSignUpButtonTapped(
                screenName,
                provider,
                when (welcomeType) {
                    // A null welcomeType is reported like GENERIC and lists every shown provider.
                    // This when has no else branch, so any new WelcomeType value needs a branch
                    // here before the code compiles.
                    null, WelcomeType.GENERIC, WelcomeType.PERSONALIZED_FALLBACK -> getAvailableProvidersListString(
                        showMicrosoft,
                        showYahoo
                    )
                    // The personalized welcome reports only the value of the tapped provider
                    // instead of the full list.
                    WelcomeType.PERSONALIZED -> provider.value
                },
                customerIntentCarouselIndex,
                null
            )
        )
    }

    fun trackSignInUpCancelTapped(screenName: OnboardingScreenName, showMicrosoft: Boolean) {
        // Yahoo is always passed as hidden here, so the cancel event lists at most Google,
        // Microsoft and Email.
        eventManager.track(TrackEvent.GrowthOnboardingSignInSignUpScreensCancelButtonTapped(screenName, getAvailableProvidersListString(showMicrosoft, false)))
    }

    fun trackPersonalizedWelcomeScreenViewed(
        treatment: String,
        provider: EventProvider,
        merchantId: String,
        merchantName: String,
        shipmentStatus: String
    ){
        eventManager.track(
            TrackEvent.GrowthOnboardingSignInSignUpDetailsScreenViewed(
                treatment,
                provider,
                merchantId,
                merchantName,
                shipmentStatus
            )
        )
    }

    fun trackSignInUpCompleted(
        screenName: OnboardingScreenName,
        provider: EventProvider,
        status: EventState,
        firstSignIn: Boolean? = null,
        errorDesc: String? = null
    ){
        eventManager.track(
            TrackEvent.GrowthOnboardingSignInSignUpCompleted(
                screenName,
                provider,
                status,
                errorDesc,
                firstSignIn
            )
        )
    }
}
