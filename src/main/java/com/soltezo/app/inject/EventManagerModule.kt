/*
 * Dagger module that makes EventManager resolve to an EventManagerImpl; its nested module builds
 * that implementation as a singleton with the bug tracker, bug report tool, analytics inspector
 * and Amplitude trackers already registered.
 */
package com.soltezo.app.inject

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.tracker.EventManagerImpl
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.core.services.trackers.BugTracker
import com.soltezo.app.tracking.trackers.AnalyticsInspectorTracker
import com.soltezo.app.tracking.trackers.amplitude.AmplitudeTracker
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class EventManagerModule {

    /**
     * Binds forwards EventManager requests to the EventManagerImpl binding, so with the singleton
     * provider below both types share one instance, and trackers added later through the
     * interface, as AppModule does for mParticle, land in it.
     */
    @Binds
    abstract fun bindEventManager(eventManager: EventManagerImpl): EventManager

    /**
     * Nested module that provides the event manager with its trackers.
     */
    @Module
    class ConcreteEventManager {

        @Provides
        @Singleton
        fun provideEventManager(bugReportTool: BugReportTool, bugTracker: BugTracker, analyticsInspectorTracker: AnalyticsInspectorTracker, amplitudeTracker: AmplitudeTracker): EventManagerImpl =
          EventManagerImpl().apply {
            // All four trackers are added inside apply, before the instance is returned.
            addTracking(bugTracker, bugReportTool, analyticsInspectorTracker, amplitudeTracker)
          }
    }
}
