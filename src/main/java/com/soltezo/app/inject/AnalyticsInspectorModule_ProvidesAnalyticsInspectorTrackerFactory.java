/*
 * Supplies AnalyticsInspectorTracker instances for dependency injection. get goes through the
 * static provider method, which constructs the tracker without using the module instance it
 * receives.
 */
package com.soltezo.app.inject;

import com.soltezo.app.tracking.trackers.AnalyticsInspectorTracker;

import dagger.internal.Provider;

public final class AnalyticsInspectorModule_ProvidesAnalyticsInspectorTrackerFactory implements Provider {
	@Override
	public AnalyticsInspectorTracker get() {
		// Each call builds a new tracker. Nothing is cached here.
		return providesAnalyticsInspectorTracker(AnalyticsInspectorModule.INSTANCE);
	}

	public static AnalyticsInspectorTracker providesAnalyticsInspectorTracker(
			AnalyticsInspectorModule instance) {
		return new AnalyticsInspectorTracker();
	}
}
