/*
 * Emits one Unit signal on the location-request flow for its collectors.
 */
package com.soltezo.app.ui.mapv2

internal suspend fun MapV2ViewModel.requestLocation() {
    _requestLocation.emit(Unit)
}
