/*
 * Shared contract for map pin handlers: each handler supplies a layout resource, and the default
 * getPinView inflates it as a Mapbox view annotation at a coordinate.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import android.view.View
import androidx.annotation.LayoutRes
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.database.model.LatLngModel

interface ViewAnnotationPin {

    fun getPinView(
        viewAnnotationManager: ViewAnnotationManager,
        position: LatLngModel,
        allowOverlap: Boolean = false,
        xOffset: Int? = null,
    ): View {
        // Point.fromLngLat takes longitude first, so long and lat are passed in that order. The
        // BOTTOM anchor makes the view's bottom edge sit on the coordinate. A null xOffset leaves
        // the horizontal offset unset.
        val options = ViewAnnotationOptions.Builder()
            .geometry(
                Point.fromLngLat(position.long, position.lat)
            )
            .also {
                it.anchor(ViewAnnotationAnchor.BOTTOM)
                xOffset?.let { xOffset ->
                    it.offsetX(xOffset)
                }
                it.allowOverlap(allowOverlap)
            }.build()
        // The manager inflates layoutResId and attaches it to the map; the returned view is the
        // inflated root, which callers bind to their generated binding class.
        return viewAnnotationManager.addViewAnnotation(layoutResId, options)
    }

    @get:LayoutRes
    val layoutResId: Int
}
