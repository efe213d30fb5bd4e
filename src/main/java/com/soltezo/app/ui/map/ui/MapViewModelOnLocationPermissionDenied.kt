/*
 * Records the app's location permission as denied in the location repository.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.database.model.enums.PermissionStatus

internal suspend fun MapViewModel.onLocationPermissionDenied() {
    locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
}
