package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.launch

internal fun MapV2ViewModel.updateLocation(userLocation: UserLocation) {
    viewModelScope.launch(dispatchers.io) {
        val res = locationRepository.updateUserLocation(userLocation)
        // A failure is shown only when permission was granted.
        if (userLocation.permissionGranted && res is DataResult.Failure) res.showErrorMessage(true)
    }
}
