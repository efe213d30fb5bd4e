/*
 * Connects the app's tracking interface to mParticle. Events become MPEvents that carry their
 * parameters as custom attributes. User sessions become identity login and logout keyed by the
 * device's anonymous id. After a successful login, user attributes are written on an IO coroutine
 * in the application scope through the extensions that skip unchanged or already set values.
 * Exceptions and error events are not sent.
 */
package com.soltezo.app.tracking.trackers.mparticle

import android.content.Context
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.soltezo.app.analytics.events.EventCategory
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.extensions.isTalkBackTurnedOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MParticleTracker(
    private val mParticle: MParticle,
    private val appContext: Context,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
) : TrackingProvider {

    override fun onDestroyUserSession() {
        // Queued events are uploaded first, and only then does the logout request switch identity,
        // to a user known only by the anonymous id.
        mParticle.upload()

        val anonymousUserId = appContext.getAnonymousUserId()
        val logoutRequest = IdentityApiRequest
            .withEmptyUser()
            .userIdentity(MParticle.IdentityType.Other, anonymousUserId)
            .build()
        mParticle.Identity().logout(logoutRequest)
    }

    override fun onNewUserSession(user: User) {
        // The same anonymous identity used at logout is sent again, together with the user's email
        // and, as customer id, the user's id.
        val request = IdentityApiRequest.withEmptyUser()
            .userIdentity(
                MParticle.IdentityType.Other,
                appContext.getAnonymousUserId(),
            )
            .email(user.email)
            .customerId(user.id)
            .build()

        mParticle.Identity().login(request)
            .addSuccessListener { result ->
                val mParticleUser = result.user

                // Attributes are written only inside the success listener, so a failed login
                // changes none of them. The application scope lets the work go on after this
                // method returns.
                applicationScope.launch(dispatchers.io) {
                    mParticleUser.apply {
                        setAttributeIfDifferent("\$FirstName", user.firstName)
                        setAttributeIfDifferent("\$LastName", user.lastName)
                        setAttributeIfDifferent("is_anonymous", user.isAnonymous.toString())
                        // Keys set through setAttributeIfNull are written once per mParticle user
                        // and a later login never resets them. declined_notifications starts as
                        // "false". Keys set through setAttributeIfDifferent follow the current
                        // User on each login.
                        setAttributeIfNull("declined_notifications", false.toString())
                        setAttributeIfNull("signup_provider", user.signupProvider)
                        setAttributeIfDifferent(
                            "has_at_least_one_parser_email",
                            user.hasParserEmails().toString(),
                        )
                        // If three parser emails are connected, "3" is compared with the stored
                        // value, so repeated logins with the same count write nothing.
                        setAttributeIfDifferent(
                            "count_of_connected_emails",
                            user.parserEmails().size.toString(),
                        )
                        setAttributeIfNull(
                            "declined_dispatcher_during_onboarding",
                            user.skippedDispatcherConnection.toString(),
                        )
                        setAttributeIfDifferent(
                            "talkback_turned_on",
                            appContext.isTalkBackTurnedOn().toString(),
                        )
                    }
                }
            }
    }

    override fun track(exception: Exception, parameters: Map<String, String>) = Unit

    override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) {
        // ErrorEvent instances are dropped; every other event is built into an MPEvent and logged
        // at once.
        when (trackEvent) {
            is TrackEvent.ErrorEvent -> Unit
            else -> {
                MPEvent.Builder(
                    trackEvent.name,
                    when (trackEvent.category) {
                        // Each listed category maps to the mParticle event type of the same
                        // meaning, and any category not listed is logged as Other.
                        EventCategory.NAVIGATION -> MParticle.EventType.Navigation
                        EventCategory.LOCATION -> MParticle.EventType.Location
                        EventCategory.SEARCH -> MParticle.EventType.Search
                        EventCategory.TRANSACTION -> MParticle.EventType.Transaction
                        EventCategory.USER_CONTENT -> MParticle.EventType.UserContent
                        EventCategory.USER_PREFERENCES -> MParticle.EventType.UserPreference
                        EventCategory.SOCIAL -> MParticle.EventType.Social
                        EventCategory.OTHER -> MParticle.EventType.Other
                        EventCategory.UNKNOWN -> MParticle.EventType.Unknown
                        else -> MParticle.EventType.Other
                    },
                )
                    .customAttributes(parameters)
                    .build()
                    .also(mParticle::logEvent)
            }
        }
    }
}
