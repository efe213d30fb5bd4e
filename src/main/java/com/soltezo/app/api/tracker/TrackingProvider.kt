/*
 * Receives the events with their resolved parameters, exceptions, and user-session start and end.
 */
package com.soltezo.app.api.tracker

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User

interface TrackingProvider {
  fun track(trackEvent: TrackEvent, parameters: Map<String, String>)
  fun track(exception: Exception, parameters: Map<String, String>)
  fun onNewUserSession(user: User)
  fun onDestroyUserSession()
}
