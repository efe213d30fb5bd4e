/*
 * Saves the user's location on the io dispatcher, then switches to main. A successful save with
 * permission granted reloads the page with a spinner. A failure raises a connectivity event or an
 * error message. The location-loading flag is cleared on every path.
 */
package com.soltezo.app.ui.discover.page.presentation

import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.location.repositories.model.UserLocation

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores the user's location and, when access is granted, reloads the page.
 */
fun DiscoverPageViewModel.updateLocation(location: UserLocation) {
    viewModelScope.launch(dispatchers.io) {
        val result = locationRepository.updateUserLocation(location)
        // The main dispatcher is required because onRefresh assigns LiveData values directly.
        withContext(dispatchers.main) {
            // Without permission the location is still stored, but nothing reloads and no failure
            // is reported.
            if (location.permissionGranted) {
                when (result) {
                    is DataResult.Success -> {
                        onRefresh(showPullToRefreshSpinner = true)
                    }
                    is DataResult.Failure -> {
                        when {
                            // Unlike onRefresh, this reports connectivity failures even when a
                            // page is already shown.
                            result.isConnectivityError -> _connectivityError.postValue(Event(result))
                            else -> {
                                if (!result.isGenericError) {
                                    result.showErrorMessage(showDialog = false)
                                }
                            }
                        }
                    }
                }
            }
            // Always make sure we are not still loading now.
            updateLocationState(false)
        }
    }
}
