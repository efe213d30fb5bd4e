/*
 * Reacts to the whole app's lifecycle by tracking whether the app is in the background and, on
 * each resume, doing foreground setup. That setup starts outage monitoring, refreshes the user's
 * location once a session is available, sets the shared user agent string and starts the session
 * observation. isBackground starts true and flips on start and stop, so it reads false only
 * between onStart and onStop. Location work runs on the injected application scope with the IO
 * dispatcher.
 */
package com.soltezo.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.OutageMonitor
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.UserAgentStringLoader
import com.soltezo.app.core.services.leaks.LeakHandler
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.ui.compose.common.userAgentString
import com.soltezo.app.work.ArmorPiercerManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ApplicationObserver @Inject constructor(
    internal val applicationScope: CoroutineScope,
    internal val dispatchers: CoroutineDispatchProvider,
    private val locationHelper: LocationHelper,
    internal val locationRepository: LocationRepository,
    private val armorPiercerManager: ArmorPiercerManager,
    // LeakHandlers are injected here so that they get created at app start.
    private val leakHandlers: Set<@JvmSuppressWildcards LeakHandler>,
    private val userAgentStringLoader: UserAgentStringLoader,
    private val outageMonitor: OutageMonitor,
    private val sessionManager: SessionManager,
) : DefaultLifecycleObserver {

    /**
     * Holds the location refresh from the latest resume so the next resume can cancel it before
     * starting another.
     */
    private var refreshLocationJob: Job? = null

    /**
     * Starts true, so the app counts as in the background until the first onStart.
     */
    private val _isBackground = MutableStateFlow(true)
    val isBackground: StateFlow<Boolean> = _isBackground.asStateFlow()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only touches each handler; nothing else is done with them here.
        @Suppress("UNUSED_VARIABLE")
        leakHandlers.forEach { val handler = it }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Start outage monitoring once the app is in the foreground.
        outageMonitor.initialize()

        // Cancels a refresh that may still be waiting for a session from an earlier resume, so
        // repeated resumes don't stack up waiting refreshes.
        refreshLocationJob?.cancel()
        refreshLocationJob = applicationScope.launch(dispatchers.io) {
            sessionManager.onSessionAvailable {
                // If the user turned location off in the app, no request is made.
                if (!locationRepository.isLocationDisabledByUser()) {
                    // The callbacks launch their writes directly on applicationScope, not as
                    // children of refreshLocationJob, so cancelling that job on a later resume
                    // does not stop a write already launched. A missing permission records DENIED
                    // and a failure is ignored.
                    locationHelper.requestCurrentLocation(
                        onPermissionMissing = {
                            applicationScope.launch(dispatchers.io) {
                                locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
                            }
                        },
                        onSuccess = { location ->
                            applicationScope.launch(dispatchers.io) {
                                locationRepository.updateUserLocation(location)
                            }
                        },
                        onFail = { }
                    )
                }
            }
        }

        // If the loader already has the device user agent, it becomes the shared string; otherwise
        // load() is called and the shared string is not set here on this resume.
        val deviceUserAgent = userAgentStringLoader.deviceUserAgent
        if (deviceUserAgent != null) {
            userAgentString = deviceUserAgent
        } else {
            userAgentStringLoader.load()
        }

        // Called on every resume, not only the first.
        armorPiercerManager.observeSession()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Set on start rather than resume, so an app that is visible but paused still counts as in
        // the foreground.
        _isBackground.update { false }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Marks the app as in the background once it is no longer visible.
        _isBackground.update { true }
    }
}
