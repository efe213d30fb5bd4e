package com.soltezo.app.ui.map.events

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager

class MapMonitoringImpl(
	private val sessionManager: SessionManager,
	override val eventManager: EventManager
) : MapMonitoring {

	/**
	 * This tracking state belongs to the instance, so each new instance starts fresh.
	 */
	private var hasTrackedPackageCount = false
	private val ordersTrackedOnMapEventsFired: MutableList<String> = mutableListOf()

}
