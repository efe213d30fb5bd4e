// Stand-in for the Mapbox Maps SDK v10 ViewAnnotationManager: annotation views become children of the MapView, placed at their point.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import kotlin.math.pow

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(@LayoutRes resId: Int, options: ViewAnnotationOptions): View =
        LayoutInflater.from(mapView.context).inflate(resId, mapView, false).also { addViewAnnotation(it, options) }

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        annotations[view] = options
        options.visible?.let { view.visibility = if (it) View.VISIBLE else View.GONE }
        mapView.addView(view)
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        val old = annotations[view] ?: return false
        annotations[view] = old.merge(options)
        options.visible?.let { view.visibility = if (it) View.VISIBLE else View.GONE }
        mapView.requestLayout()
        return true
    }

    fun removeViewAnnotation(view: View): Boolean {
        if (annotations.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() {
        annotations.keys.forEach { mapView.removeView(it) }
        annotations.clear()
    }

    internal fun place() {
        val camera = mapView.getMapboxMap().cameraState
        val center = camera.center ?: return
        val scale = MapboxMap.TILE * 2.0.pow(camera.zoom ?: 0.0)
        annotations.forEach { (view, options) ->
            val point = options.geometry as? Point ?: return@forEach
            val x = (MapboxMap.mercatorX(point.longitude()) - MapboxMap.mercatorX(center.longitude())) * scale + mapView.width / 2.0
            val y = (MapboxMap.mercatorY(point.latitude()) - MapboxMap.mercatorY(center.latitude())) * scale + mapView.height / 2.0
            val dy = if (options.anchor == ViewAnnotationAnchor.BOTTOM) view.height else view.height / 2
            view.translationX = (x - view.width / 2 + (options.offsetX ?: 0)).toFloat()
            view.translationY = (y - dy - (options.offsetY ?: 0)).toFloat()
        }
    }
}
