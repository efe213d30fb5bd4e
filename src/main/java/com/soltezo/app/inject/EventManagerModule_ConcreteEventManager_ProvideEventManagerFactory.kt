/*
 * Static factory counterpart to ConcreteEventManager.provideEventManager: its JvmStatic companion
 * function ignores the module instance and returns an EventManagerImpl with the four trackers
 * registered.
 */
package com.soltezo.app.inject

import com.soltezo.app.api.tracker.EventManagerImpl
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.core.services.trackers.BugTracker
import com.soltezo.app.tracking.trackers.AnalyticsInspectorTracker
import com.soltezo.app.tracking.trackers.amplitude.AmplitudeTracker
import dagger.internal.Provider

abstract class EventManagerModule_ConcreteEventManager_ProvideEventManagerFactory : Provider<EventManagerImpl> {
  companion object {
    @JvmStatic
    fun provideEventManager(
      instance: EventManagerModule.ConcreteEventManager,
      bugReportTool: BugReportTool,
      bugTracker: BugTracker,
      analyticsInspectorTracker: AnalyticsInspectorTracker,
      amplitudeTracker: AmplitudeTracker,
    ): EventManagerImpl =
      EventManagerImpl().apply {
        // Nothing here caches the result, so every call yields a new EventManagerImpl with the
        // trackers added in this order.
        addTracking(bugTracker, bugReportTool, analyticsInspectorTracker, amplitudeTracker)
      }
  }
}
