// Stand-in for the Mapbox Maps SDK v10 MapboxMap: keeps the camera and the loaded style, no rendering.
package com.mapbox.maps

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.StyleContract
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

class MapboxMap internal constructor(private val view: MapView) {
    var cameraState: CameraOptions = CameraOptions.Builder().center(Point.fromLngLat(0.0, 0.0)).zoom(0.0).pitch(0.0).bearing(0.0).build()
        private set
    private var loadedStyle: Style? = null
    private val pending = mutableListOf<Style.OnStyleLoaded>()

    val style: Style? @JvmName("styleOrNull") get() = loadedStyle

    fun getStyle(): Style? = loadedStyle

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        loadedStyle?.let { onStyleLoaded.onStyleLoaded(it) } ?: pending.add(onStyleLoaded)
    }

    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val s = Style(styleExtension.styleUri)
        styleExtension.sources.forEach { s.sources[it.sourceId] = it }
        styleExtension.layers.forEach { s.layers[it.layerId] = it }
        loadedStyle = s
        onStyleLoaded?.onStyleLoaded(s)
        pending.toList().also { pending.clear() }.forEach { it.onStyleLoaded(s) }
    }

    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions.Builder().center(options.center ?: cameraState.center).padding(options.padding ?: cameraState.padding)
            .zoom(options.zoom ?: cameraState.zoom).bearing(options.bearing ?: cameraState.bearing)
            .pitch(options.pitch ?: cameraState.pitch).build()
        view.requestLayout()
    }

    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0), bearing: Double? = null, pitch: Double? = null): CameraOptions {
        val points = when (geometry) {
            is Point -> listOf(geometry)
            is LineString -> geometry.coordinates()
            is MultiPoint -> geometry.coordinates()
            is Polygon -> geometry.coordinates().flatten()
            else -> emptyList()
        }
        if (points.isEmpty()) return CameraOptions.Builder().bearing(bearing).pitch(pitch).build()
        val xs = points.map { mercatorX(it.longitude()) }
        val ys = points.map { mercatorY(it.latitude()) }
        val metrics = view.resources.displayMetrics
        val w = (if (view.width > 0) view.width else metrics.widthPixels) - padding.left - padding.right
        val h = (if (view.height > 0) view.height else metrics.heightPixels) - padding.top - padding.bottom
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val zoom = min(if (spanX > 0) log2(w.coerceAtLeast(1.0) / (spanX * TILE)) else MAX_ZOOM, if (spanY > 0) log2(h.coerceAtLeast(1.0) / (spanY * TILE)) else MAX_ZOOM)
        val center = Point.fromLngLat((xs.min() + spanX / 2) * 360.0 - 180.0, latitudeOf((ys.min() + spanY / 2)))
        return CameraOptions.Builder().center(center).zoom(zoom.coerceIn(0.0, MAX_ZOOM)).bearing(bearing).pitch(pitch).build()
    }

    internal companion object {
        const val TILE = 512.0
        const val MAX_ZOOM = 22.0
        fun mercatorX(lng: Double) = (lng + 180.0) / 360.0
        fun mercatorY(lat: Double) = (1.0 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2.0
        fun latitudeOf(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}
