/*
 * Stores DENIED as the app's location permission status in the location repository.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.database.model.enums.PermissionStatus

internal suspend fun MapV2ViewModel.onLocationPermissionDenied() {
    locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
}
