package com.soltezo.app.ui.profile.location

/** UI state for location settings */
data class LocationSettingsUiState(
    val isLoading: Boolean = true,
    val status: LocationPermissionStatus = LocationPermissionStatus.GRANTED,
    val currentLocation: String = "",
)
