/*
 * Picks the screen to open after launch and publishes it as a single navigation event.
 * determineDestination sends one exact deep link straight to onboarding. Otherwise it suspends
 * until the session manager leaves its loading state, then checks authentication. Signed-in users
 * go to the map after a refresh of the discover onboarding status, and everyone else goes to
 * onboarding. Every route ends in determineNavDirections, which posts to navigation.
 */
package com.soltezo.app.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.settings.repositories.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltViewModel
class LaunchScreenViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val sessionManager: SessionManager,
    private val settingsRepository: SettingsRepository,
    private val discoverRepository: DiscoverRepository
) : ViewModel() {

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: MutableLiveData<Event<NavDirections>> = _navigation

    enum class Destination {
        MAP,
        WELCOME
    }

    fun determineDestination(intent: Intent?) {
        viewModelScope.launch {
            // The match is exact, so the same route with extra parameters or different casing
            // falls through to the session checks.
            if(intent?.dataString == "route://launchScreen?destination=welcome") {
                determineNavDirections(Destination.WELCOME)
                return@launch
            }
            // Wait for session manager to emit any non-loading event first
            viewModelScope.launch(dispatchers.io) {
                // Calling cancel() on this collecting coroutine is the only way the collection
                // ends, so join returns on the first non-loading event. If none arrives, launch
                // stays suspended.
                sessionManager.events.collect {
                    if (it != SessionManager.Event.LOADING) {
                        cancel()
                    }
                }
            }.join()

            // Unauthenticated users end on WELCOME either way; this check only skips the code
            // below when intent data is present.
            if((!sessionManager.isAuthenticated()) && !intent?.dataString.isNullOrBlank()) {
                determineNavDirections(Destination.WELCOME)
                return@launch
            }

            var destination = Destination.WELCOME

            if (sessionManager.isAuthenticated()) {
                destination = Destination.MAP
                // The map direction is posted only after this refresh returns, so a slow fetch
                // delays navigation.
                refreshDiscoverOnboardingStatus()
            }

            determineNavDirections(destination)
        }
    }

    private suspend fun refreshDiscoverOnboardingStatus() {
        // Only fetch the onboarding status while it isn't enabled yet
        if (settingsRepository.getDiscoverOnBoardingStatus() != DiscoverOnboardingStatus.DISCOVER_ENABLED) {
            // Any result other than Success is ignored, and the stored status stays unchanged.
            discoverRepository.getOnboardingStatus().let { result ->
                when(result) {
                    is DataResult.Success -> {
                        settingsRepository.updateDiscoverOnboardingStatus(result.value)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * postValue may be called from any thread, but if several values are posted before the main
     * thread handles them, observers see only the last one.
     */
    private fun determineNavDirections(destination: Destination) {
        when (destination) {
            // Set new value
            Destination.MAP -> _navigation.postValue(
                Event(LaunchScreenFragmentDirections.actionLaunchScreenFragmentToMapV2NavGraph())
            )
            Destination.WELCOME -> _navigation.postValue(
                Event(LaunchScreenFragmentDirections.actionLaunchScreenFragmentToOnboardingNavGraph())
            )
        }
    }
}
