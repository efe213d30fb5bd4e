// Stand-in for the Mapbox Maps SDK v10 camera animation plugin: flyTo moves the camera at once.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun interface Cancelable {
    fun cancel()
}

fun MapboxMap.flyTo(cameraOptions: CameraOptions): Cancelable {
    setCamera(cameraOptions)
    return Cancelable { }
}
