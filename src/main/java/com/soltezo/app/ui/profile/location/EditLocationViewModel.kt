/*
 * Backs the edit-location screen by turning typed text in cityString into a live list of place
 * suggestions and saving a chosen suggestion as the user's location. Suggestions come from the
 * location repository, and each change of text replaces the previous lookup. A lookup failure
 * shows an error and yields an empty list. After a successful save, a settings flag is set and a
 * popBack event tells the screen to navigate away.
 */
package com.soltezo.app.ui.profile.location

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.model.LocationSuggestion
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class EditLocationViewModel @Inject constructor(
    internal val settingsRepository: SettingsRepository,
    internal val locationRepository: LocationRepository,
    internal val dispatchers: CoroutineDispatchProvider,
) : ViewModel() {
    /**
     * Holds the current search text; every new value restarts the suggestion lookup below.
     */
    @JvmField val cityString = MutableStateFlow("")
    internal val locationSuggestions =
        cityString.flatMapLatest {
            locationRepository
                .getLocationSuggestions(it)
                .map { result ->
                    when (result) {
                        is DataResult.Success -> {
                            result.value
                        }
                        is DataResult.Failure -> {
                            // Emitting an empty list after the error replaces earlier suggestions
                            // rather than leaving stale ones on screen.
                            result.showErrorMessage(true)
                            emptyList()
                        }
                    }
                }
        }

    private val _isLoading = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _dismissKeyboard = MutableLiveData<Event<Unit>>()

    private val _popBack = MutableLiveData<Event<Unit>>()
    internal val popBack: MutableLiveData<Event<Unit>> = _popBack

    // Stores the chosen place as a user-set location, keeping the current permission status,
    // and navigates back once the update succeeds.
    internal fun handleLocationSelected(selectedLocation: LocationSuggestion) {
        viewModelScope.launch {
            // The current location is read only to carry over its permission status. When there is
            // none, DENIED is used.
            val currentLocation = locationRepository.getCurrentLocation(false)
            val result =
                locationRepository.updateUserLocation(
                    UserLocation(
                        city = selectedLocation.city,
                        state = selectedLocation.state,
                        country = selectedLocation.country,
                        source = LocationSource.USER,
                        permissionStatus = currentLocation?.permissionStatus ?: PermissionStatus.DENIED,
                    ),
                )
            // On failure nothing further happens, so no flag is written and the screen stays open.
            if (result is DataResult.Success<*>) {
                // The flag is written before popBack is posted, so it is already set by the time
                // the screen is told to navigate back.
                settingsRepository.userDataStore.updateValue(UserSettingsKey.HasManuallyUpdatedLocation, true)
                _popBack.postValue(Event(Unit))
            }
        }
    }
}
