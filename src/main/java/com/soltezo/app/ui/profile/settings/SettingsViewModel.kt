/*
 * Backs the profile settings screen by turning the signed-in user and repository flows into
 * LiveData the screen observes. The current user stream feeds the name, username,
 * connected-accounts badge and dev-menu flag, the location stream feeds the location badge, and
 * the settings repository feeds the dev-menu status. Navigation requests leave through two event
 * LiveData pairs whose mutable halves are public fields. Developer settings are enabled only when
 * the current user is allowed to open the dev menu.
 */
package com.soltezo.app.ui.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ConnectionFailedMessagingLocationValues
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.capitalize
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.profile.accounts.ShouldShowEmailBadgeUseCase
import com.soltezo.app.settings.repositories.SettingsRepository

import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    @JvmField val sessionManager: SessionManager,
    private val dispatchers: CoroutineDispatchProvider,
    @JvmField val eventManager: EventManager,
    private val settingsRepository: SettingsRepository,
    private val shouldShowEmailBadge: ShouldShowEmailBadgeUseCase,
    locationRepository: LocationRepository,
    @JvmField val featureFlagManager: FeatureFlagManager,
) : ViewModel() {
    val appVersion = "2.168.1"

    /**
     * Null users are dropped, so every mapping below gets a non-null User and emits nothing until
     * one exists.
     */
    val currentUser: LiveData<User> =
        sessionManager.userFlow.filterNotNull().asLiveData()

    /**
     * Public so it can be posted to directly; navigation below is the same instance typed as
     * read-only LiveData.
     */
    @JvmField val _navigation = MutableLiveData<Event<NavDirections?>>()
    val navigation: LiveData<Event<NavDirections?>> = _navigation

    @JvmField val _webNavigation = MutableLiveData<Event<Triple<String, Int, ScreenViewed>>>()
    val webNavigation: LiveData<Event<Triple<String, Int, ScreenViewed>>> =
        _webNavigation

    /**
     * Emits the dev menu visibility together with the previously saved snackbar flag.
     * The flag is set once a value has been emitted and cleared again when the flow completes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val showDevMenuStatus =
        settingsRepository
            .showDevSettings
            .distinctUntilChanged()
            .mapLatest { showDev ->
                val showDeveloperSettings = handle.get<Boolean>("SHOW_DEVELOPER_SETTING_SNACK") ?: false
                // The flag is read before it is set, so the first emission pairs with the saved
                // value (false if absent) and later ones with true, e.g. (true, false) and then
                // (false, true) after a toggle.
                handle["SHOW_DEVELOPER_SETTING_SNACK"] = true
                Pair(showDev, showDeveloperSettings)
            }
            .onCompletion { handle["SHOW_DEVELOPER_SETTING_SNACK"] = false }

    /**
     * A null location or one whose hasValidLocation is not true shows the badge; the flow is
     * collected on the io dispatcher.
     */
    val showLocationBadge: LiveData<Boolean> =
        locationRepository.observeUserLocation()
            .map { it?.hasValidLocation != true }
            .asLiveData(dispatchers.io)

    val showConnectedAccountsBadge: LiveData<Boolean> =
        currentUser.map { user: User ->
            shouldShowEmailBadge(user, false).also { errorFound ->
                if (errorFound) {
                    // Tracking runs inside the map, so the screen view is logged again each time a
                    // user emission yields true while the LiveData is observed.
                    eventManager.track(
                        TrackEvent.ViewScreen(
                            ScreenViewed.DISPATCHER_CONNECTION_FAILED_MESSAGING,
                            mapOf(
                                AdditionalEventParameters.LOCATION.value to
                                    ConnectionFailedMessagingLocationValues.USER_SETTINGS_SCREEN.value,
                            ),
                        ),
                    )
                }
            }
        }
    val userFullName: LiveData<String> =
        currentUser.map { user ->
            val lastName = if (user.lastName?.lowercase(Locale.getDefault()) != "null") {
                user.lastName?.capitalize(Locale.getDefault()) ?: ""
            } else {
                ""
            }
            // trim drops the joining space when either part is empty, e.g. first name "ada" with
            // no last name gives "Ada".
            val firstName = user.firstName?.capitalize(Locale.getDefault()).orEmpty()
            "$firstName ${lastName.capitalize(Locale.getDefault())}".trim()
        }

    val formattedUsername: LiveData<String> =
        currentUser.map { user ->
            "@${user.basicUsername}"
        }

    val enableDevMenuEasterEgg: LiveData<Boolean> = currentUser.map {
        it.isAllowedToOpenDevMenu()
    }

    fun handleEasterEgg() {
        viewModelScope.launch {
            // Reads the user at call time rather than from currentUser LiveData; with no user,
            // nothing is enabled.
            if (sessionManager.currentUser?.isAllowedToOpenDevMenu() == true) {
                settingsRepository.enableDevSettings()
            }
        }
    }
}
