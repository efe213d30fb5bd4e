/*
 * Sends exceptions, events and log lines to Bugsnag and keeps the Bugsnag user in step with the
 * app session. Exceptions become error reports, and events and log lines become breadcrumbs
 * attached to later reports. start() must run first, because track, info and error check
 * Bugsnag.isStarted() and drop their input until then. The two session methods call getClient()
 * without that check, so they rely on start() having already run.
 */
package com.soltezo.app.core.services.trackers

import android.content.Context
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.api.model.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BugsnagTracker @Inject constructor(
    private val appContext: Context,
    private val configuration: Configuration?
) : BugTracker {

    override fun start() {
        // An injected configuration takes precedence. When it is null, settings come from the app
        // manifest through Configuration.load.
        configuration?.let {
            Bugsnag.start(appContext, configuration)
        } ?: Bugsnag.start(appContext, Configuration.load(appContext))
    }

    override fun track(
        exception: Exception,
        parameters: Map<String, String>
    ) {
        // A "message" entry replaces the report's message, context and grouping hash, so every
        // exception sent with the same message groups into one Bugsnag error.
        val errorMessage = parameters["message"]
        if (Bugsnag.isStarted()) {
            Bugsnag.getClient().notify(exception) { error ->
                error.addMetadata("data", parameters)
                if (errorMessage != null) {
                    error.errors.firstOrNull()?.errorMessage = errorMessage
                    error.context = errorMessage
                    error.groupingHash = errorMessage
                }
                true // Send the error
            }
        }
    }

    override fun track(
        trackEvent: TrackEvent,
        parameters: Map<String, String>
    ) {
        if (Bugsnag.isStarted()) {
            // The event name becomes the breadcrumb title and the parameters become its metadata.
            Bugsnag.getClient().leaveBreadcrumb(trackEvent.name, parameters, BreadcrumbType.MANUAL)
        }
    }

    override fun info(message: String) {
        if (Bugsnag.isStarted() && message != null && message.isNotBlank()) {
            Bugsnag.getClient().leaveBreadcrumb(message, emptyMap(), BreadcrumbType.LOG)
        }
    }

    override fun error(message: String) {
        if (Bugsnag.isStarted() && message != null && message.isNotBlank()) {
            Bugsnag.getClient().leaveBreadcrumb(message, emptyMap(), BreadcrumbType.ERROR)
        }
    }

    override fun onNewUserSession(user: User) {
        // Only the id is reported; email and name are left null.
        Bugsnag.getClient().setUser(user.id, null, null)
    }

    override fun onDestroyUserSession() {
        // After logout, reports are attributed to the device's anonymous id instead of the last
        // signed-in user.
        val anonymousUserId = appContext.getAnonymousUserId()
        Bugsnag.getClient().setUser(anonymousUserId, null, null)
    }
}
