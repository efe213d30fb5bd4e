/*
 * Sends user identity and profile properties to Amplitude, with session autocapture, but only when
 * a client was built. onNewUserSession sets the user id and identifies a property map, and
 * onDestroyUserSession clears the id, so the two calls bracket a signed-in user. Every SDK call
 * goes through the nullable client and does nothing when it is absent.
 */
package com.soltezo.app.tracking.trackers.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.extensions.isTalkBackTurnedOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AmplitudeTracker @Inject constructor(
    private val context: Context,
) : TrackingProvider {

    private val apiKey = ""

    /** The SDK rejects a blank key, so without one there is no client and nothing is sent. */
    private val amplitude = apiKey.takeIf { it.isNotBlank() }?.let {
        Amplitude(
            Configuration(
                apiKey = it,
                context = context,
                autocapture = autocaptureOptions { +sessions },
            ),
        )
    }

    /**
     * Neither events nor exceptions reach Amplitude; only the two session methods use the client.
     */
    override fun track(exception: Exception, parameters: Map<String, String>) = Unit

    override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) = Unit

    override fun onDestroyUserSession() {
        // reset user id
        amplitude?.setUserId(null)
        amplitude?.identify(emptyMap<String, Any?>())
    }

    override fun onNewUserSession(user: User) {
        amplitude?.setUserId(userId = user.id)
        // The escaped dollar keeps a literal $ at the start of the name keys. Booleans and counts
        // go as strings, so a user with two parser emails sends "2" and true sends "true".
        amplitude?.identify(
            mapOf<String, Any?>(
                "\$FirstName" to user.firstName,
                "\$LastName" to user.lastName,
                "is_anonymous" to user.isAnonymous.toString(),
                "signup_provider" to user.signupProvider,
                "has_at_least_one_parser_email" to user.hasParserEmails().toString(),
                "count_of_connected_emails" to user.parserEmails().size.toString(),
                "declined_dispatcher_during_onboarding" to user.skippedDispatcherConnection.toString(),
                "talkback_turned_on" to context.isTalkBackTurnedOn().toString(),
            ),
        )
    }
}
