/*
 * Implements map monitoring by supplying the injected EventManager as the tracker's eventManager.
 */
package com.soltezo.app.ui.map.events

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class MapMonitoringImpl @Inject constructor(
	internal val sessionManager: SessionManager,
	override val eventManager: EventManager
) : MapMonitoring {

	internal var hasTrackedPackageCount = false
	/**
	 * Starts empty and lives only as long as this instance.
	 */
	internal val ordersTrackedOnMapEventsFired: MutableList<String> = mutableListOf()

}
