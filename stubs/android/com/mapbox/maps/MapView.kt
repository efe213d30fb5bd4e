// Stand-in for the Mapbox Maps SDK v10 MapView: a plain view (no tiles) keeping camera, style and view annotations as set.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.viewannotation.ViewAnnotationManager

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap: MapboxMap @JvmName("mapboxMap") get() = map
    private val map = MapboxMap(this)
    val viewAnnotationManager = ViewAnnotationManager(this)
    val plugins = HashMap<String, Any>()

    init { setBackgroundColor(0xFFE9E5DC.toInt()) }

    fun getMapboxMap(): MapboxMap = map

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewAnnotationManager.place()
    }
}
