// Stand-in for the Mapbox Maps SDK v10 CircleLayer, CircleLayerDsl and circleLayer(id, source) { }.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

interface CircleLayerDsl {
    fun circleColor(circleColor: String): CircleLayer
    fun circleRadius(circleRadius: Double): CircleLayer
}

class CircleLayer(override val layerId: String, val sourceId: String) : Layer(), CircleLayerDsl {
    override fun circleColor(circleColor: String) = apply { properties["circle-color"] = circleColor }
    override fun circleRadius(circleRadius: Double) = apply { properties["circle-radius"] = circleRadius }
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)
