/*
 * Groups one card, its pin data and a camera request into a single immutable value.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.ui.map.camerahandler.CameraModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.mapcard.model.MapCardModel

data class MapV2UIModel(
    val card: MapCardModel,
    val pinData: MapPinModel,
    val camera: CameraModel
)
