package com.soltezo.app

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.core.services.trackers.BugTracker
import com.soltezo.app.notifications.repositories.Notifications
import com.soltezo.app.work.RouteWorkerFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The application: builds the DI graph (Hilt_RouteApp) and sets the app-wide observers and services going. */
class RouteApp : Hilt_RouteApp(), Configuration.Provider {

    // Injected first: the observers below start WorkManager, which reads workManagerConfiguration.
    @Inject lateinit var workerFactory: RouteWorkerFactory
    @Inject lateinit var applicationObserver: ApplicationObserver
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var bugTracker: BugTracker
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var applicationScope: CoroutineScope
    @Inject lateinit var bugReportTool: BugReportTool
    @Inject lateinit var notifications: Notifications

    // WorkManager starts on first use with this configuration (the manifest leaves out its startup initializer).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        bugTracker.start()
        featureFlagManager.initAfterProvidersSet()
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
        // The app's notification channels exist from the start (the notifications hub reads the package channel).
        notifications.notificationManager.createNotificationChannels(notifications.channels.values.toList())
        // The launch screen waits until the stored session is restored (or found absent).
        applicationScope.launch { sessionManager.restoreSession() }
        // The bug-report SDK runs only where its flag says so.
        applicationScope.launch {
            if (featureFlagManager.get(FeatureFlagType.ShakeIsEnabled).isEnabled) bugReportTool.start()
        }
    }
}
