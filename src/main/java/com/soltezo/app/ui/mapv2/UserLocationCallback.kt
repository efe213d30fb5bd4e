package com.soltezo.app.ui.mapv2

import com.soltezo.app.location.repositories.model.UserLocation

/**
 * Callback for updating the user's location.
 */
fun MapV2Fragment.userLocation(): (UserLocation) -> Unit = { location ->
    mapV2ViewModel.updateLocation(location)
}
