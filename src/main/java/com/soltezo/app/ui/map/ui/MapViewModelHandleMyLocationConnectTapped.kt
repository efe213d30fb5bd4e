/*
 * Asks for the user's location by emitting a unit request event.
 */
package com.soltezo.app.ui.map.ui

internal suspend fun MapViewModel.handleMyLocationConnectTapped() {
    _requestLocation.emit(Unit)
}
