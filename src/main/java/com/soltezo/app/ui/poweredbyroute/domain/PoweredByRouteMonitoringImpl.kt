/*
 * Exposes the injected EventManager through EventTracker's eventManager property and declares
 * nothing else.
 */
package com.soltezo.app.ui.poweredbyroute.domain

import com.soltezo.app.api.tracker.EventManager
import commons.EventTracker
import javax.inject.Inject

class PoweredByRouteMonitoringImpl @Inject constructor(override val eventManager: EventManager,) : EventTracker
