/*
 * Declares the contract for recording analytics events and exceptions, registering tracking
 * providers, and signalling user-session and app-lifecycle changes.
 */
package com.soltezo.app.api.tracker

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User

interface EventManager {
  fun track(event: TrackEvent)
  fun track(exception: Exception, parameters: Map<String, String>)
  fun addTracking(vararg tracking: TrackingProvider)
  fun newUserSession(user: User)
  fun destroyUserSession()
  fun mainUiIsStarting()
  fun appStateUpdated()
}
