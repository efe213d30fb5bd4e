// Stand-in for the Mapbox Maps SDK v10 LineLayer, LineLayerDsl and lineLayer(id, source) { }.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

interface LineLayerDsl {
    fun lineCap(lineCap: LineCap): LineLayer
    fun lineJoin(lineJoin: LineJoin): LineLayer
    fun lineColor(lineColor: String): LineLayer
    fun lineWidth(lineWidth: Double): LineLayer
    fun lineBlur(lineBlur: Double): LineLayer
    fun lineTranslate(lineTranslate: List<Double>): LineLayer
    fun lineDasharray(lineDasharray: List<Double>): LineLayer
}

class LineLayer(override val layerId: String, val sourceId: String) : Layer(), LineLayerDsl {
    private fun set(name: String, value: Any) = apply { properties[name] = value }
    override fun lineCap(lineCap: LineCap) = set("line-cap", lineCap)
    override fun lineJoin(lineJoin: LineJoin) = set("line-join", lineJoin)
    override fun lineColor(lineColor: String) = set("line-color", lineColor)
    override fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)
    override fun lineBlur(lineBlur: Double) = set("line-blur", lineBlur)
    override fun lineTranslate(lineTranslate: List<Double>) = set("line-translate", lineTranslate)
    override fun lineDasharray(lineDasharray: List<Double>) = set("line-dasharray", lineDasharray)
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
