/*
 * Builds the location settings screen state and handles its actions. The ui state merges the
 * stored user location with the denied-access flag and maps them, with a live check of system
 * location services, to one status. Clicks either post a navigation target or a permission request
 * into state flows, or write a permission status and then read the GPS sensor. The loading
 * indicator is shown while a read runs and hidden when it ends or is skipped.
 */
package com.soltezo.app.ui.profile.location

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSettingsViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val settingsRepository: SettingsRepository,
    private val locationHelper: LocationHelper,
    val loadingIndicator: LoadingIndicator,
) : ViewModel() {
    /**
     * Re-emits only when one of the two source flows changes. Services are checked at that moment,
     * so toggling system location alone does not produce a new state.
     */
    val uiState =
        combine(
            locationRepository.observeUserLocation(),
            settingsRepository.hasDeniedLocationAccess,
        ) { userLocation, hasDeniedAccess ->
            val permissionStatus = userLocation?.permissionStatus

            // Disabled location services take precedence over any stored permission state
            val isLocationEnabled =
                when {
                    locationHelper.areLocationServicesEnabled().not() ->
                        LocationPermissionStatus.NOT_GRANTED_SERVICES_DISABLED
                    // Example: with services on, a stored GRANTED_DISABLED_BY_USER and a denied
                    // flag of true, this yields GRANTED_DISABLED_BY_USER, because the stored
                    // status is checked before the flag.
                    permissionStatus == PermissionStatus.GRANTED ->
                        LocationPermissionStatus.GRANTED
                    permissionStatus == PermissionStatus.GRANTED_DISABLED_BY_USER ->
                        LocationPermissionStatus.GRANTED_DISABLED_BY_USER
                    // The denied flag is consulted only when there is no stored GRANTED status,
                    // including when the location is null.
                    hasDeniedAccess ->
                        LocationPermissionStatus.NOT_GRANTED_DENIED_BY_USER
                    else ->
                        LocationPermissionStatus.NOT_GRANTED
                }

            LocationSettingsUiState(
                isLoading = false,
                status = isLocationEnabled,
                currentLocation = userLocation?.longDescription.orEmpty(),
            )
        }

    /**
     * Setting a target equal to the current value emits nothing new, since StateFlow skips equal
     * values.
     */
    val _navigateTo = MutableStateFlow<LocationSettingsNavigation?>(null)
    val navigateTo = _navigateTo.asStateFlow()

    val _requestPermission = MutableStateFlow(false)
    val requestPermission = _requestPermission.asStateFlow()

    /**
     * Shows the indicator, then gives the helper three callbacks. The first saves the location and
     * hides the indicator after the save. The second stores a not-granted status. The third hides
     * the indicator and calls show(true) on the value it receives.
     */
    fun getLocationFromGpsSensor() {
        loadingIndicator.show()
        locationHelper.requestCurrentLocation(
            {
                viewModelScope.launch {
                    locationRepository.updateUserLocation(it)
                    loadingIndicator.hide()
                }
            },
            {
                loadingIndicator.show()
                // Passing false stores DENIED and hides the indicator inside
                // updateLocationPermissionStatus.
                updateLocationPermissionStatus(false)
                loadingIndicator.hide()
            },
            {
                loadingIndicator.hide()
                it.show(true)
            }
        )
    }

    /**
     * Stores GRANTED only when the permission is granted and services are on; otherwise it stores
     * DENIED and stops. With both on, it reads the sensor unless the user has switched location
     * off.
     */
    fun updateLocationPermissionStatus(permissionGranted: Boolean) {
        viewModelScope.launch {
            val appPermissionStatus =
                if (permissionGranted && locationHelper.areLocationServicesEnabled()) {
                    PermissionStatus.GRANTED
                } else {
                    PermissionStatus.DENIED
                }

            locationRepository.updateAppPermissionStatus(appPermissionStatus)
            if (!locationHelper.areLocationServicesEnabled() || !permissionGranted) {
                loadingIndicator.hide()
                return@launch
            }
            if (locationRepository.isLocationDisabledByUser().not()) {
                getLocationFromGpsSensor()
            } else {
                loadingIndicator.hide()
            }
        }
    }

    fun navigateToEditLocationScreen() {
        _navigateTo.update { LocationSettingsNavigation.EditLocation }
    }

    /**
     * Goes to app settings while services are on, and to the system location page while they are
     * off.
     */
    fun onLocationSettingsClick() {
        _navigateTo.update {
            if (locationHelper.areLocationServicesEnabled()) LocationSettingsNavigation.AppSettings
            else LocationSettingsNavigation.SystemLocationSettings
        }
    }

    fun onUpdateLocationClick() {
        _requestPermission.update { true }
    }

    fun onChangeCityClick() = navigateToEditLocationScreen()

    fun onAddCityClick() = navigateToEditLocationScreen()

    /**
     * Writes true under the HasDeniedLocationAccess key in the user data store.
     */
    fun handlePermissionRequestResult(isGranted: Boolean) {
        viewModelScope.launch {
            settingsRepository.userDataStore.updateValue(
                UserSettingsKey.HasDeniedLocationAccess,
                true,
            )
        }
    }

    /**
     * Switching off stores GRANTED_DISABLED_BY_USER, which uiState shows as disabled by the user
     * rather than denied.
     */
    fun onLocationSwitchChanged(isEnabled: Boolean) {
        viewModelScope.launch {
            val permissionStatus =
                when (isEnabled) {
                    true -> PermissionStatus.GRANTED
                    false -> PermissionStatus.GRANTED_DISABLED_BY_USER
                }
            locationRepository.updateUserPermissionStatus(permissionStatus)
            when (isEnabled) {
                true -> getLocationFromGpsSensor()
                false -> loadingIndicator.hide()
            }
        }
    }
}
