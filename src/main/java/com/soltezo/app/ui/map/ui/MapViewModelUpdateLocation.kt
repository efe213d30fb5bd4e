/*
 * Sends every user location to the location repository. A failed update shows an error message
 * only when the location has permission granted, and a success does nothing.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.location.repositories.model.UserLocation

internal suspend fun MapViewModel.updateLocation(userLocation: UserLocation) {
    val res = locationRepository.updateUserLocation(userLocation)
    if (userLocation.permissionGranted) {
        when (res) {
            is DataResult.Success -> {
                // Do nothing
            }

            is DataResult.Failure -> {
                res.showErrorMessage(true)
            }
        }
    }
}
