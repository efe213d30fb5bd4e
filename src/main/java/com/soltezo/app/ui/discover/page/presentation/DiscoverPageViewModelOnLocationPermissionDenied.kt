package com.soltezo.app.ui.discover.page.presentation

import androidx.lifecycle.viewModelScope

import com.soltezo.app.database.model.enums.PermissionStatus

import kotlinx.coroutines.launch

/**
 * Records that the user denied access to location.
 */
fun DiscoverPageViewModel.onLocationPermissionDenied() {
    // Written on the io dispatcher. The write may be cancelled if the ViewModel is cleared before
    // it finishes.
    viewModelScope.launch(dispatchers.io) {
        locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
    }
}
