/*
 * Reports package counts for map view, tracking drawer, engage packages in the drawer and hidden
 * orders, with each count converted to a string before it is stored.
 */
package com.soltezo.app.analytics.events

class PackagesCurrentlyTrackedLambda(
	private val tracked: TrackEvent.PackagesCurrentlyTracked
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = buildMap {
		put("Map View", tracked.mapPackageCount.toString())
		put("Tracking Drawer", tracked.drawerPackageCount.toString())
		put("Engage Packages in Tracking Drawer", tracked.engageDrawerPackageCount.toString())
		put("Hidden Orders Count", tracked.hiddenOrdersCount.toString())
	}
}
