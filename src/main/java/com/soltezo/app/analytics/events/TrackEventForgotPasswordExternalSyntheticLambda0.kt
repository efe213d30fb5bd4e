/*
 * Acts as a no-argument function in which classId picks a body and the captured value is cast to
 * the type that body expects. Branch 0 returns forgot-password parameters that hold only the
 * state's value. The other branch turns a shipment's pin position and checkpoints into points and
 * returns a camera state built from them.
 */
package com.soltezo.app.analytics.events

import com.mapbox.geojson.Point
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.util.asPoint
import java.util.LinkedHashMap

class TrackEventForgotPasswordExternalSyntheticLambda0(
    val classId: Int,
    val captured: Any
) : () -> Any {
    override fun invoke(): Any {
        // 0: forgot password params; otherwise: camera state for a shipment map
        when (this.classId) {
            0 -> {
                val map = LinkedHashMap<String, Any?>()
                map["state"] = (captured as TrackEvent.ForgotPassword).state.value
                return map
            }

            else -> {
                val shipment = captured as MapContent.MapboxState.Shipment
                val point: Point = shipment.pinPosition.asPoint()
                val list = shipment.checkpoints.map { it.asPoint() }
                // The checkpoint list keeps the shipment's checkpoint order, the third argument is
                // null, and 12 is passed as a fixed last argument.
                return MapboxContent.CameraState(point, list, null, shipment.cameraViewMode, 12)
            }
        }
    }
}
