/*
 * Plain value describing where the map camera should go: pin, checkpoints and requested camera
 * state.
 */
package com.soltezo.app.ui.map.camerahandler

import com.soltezo.app.database.model.LatLngModel

data class CameraModel(
    val pinPosition: LatLngModel? = null,
    val checkpoints: List<LatLngModel>? = emptyList(),
    val cameraState: CameraStates? = null,
)
