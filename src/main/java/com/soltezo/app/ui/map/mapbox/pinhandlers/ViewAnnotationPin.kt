package com.soltezo.app.ui.map.mapbox.pinhandlers

import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.soltezo.app.database.model.LatLngModel

/**
 * Interface to display view anchored map pins on the map
 *
 * This interface exposes a method to add a view to a [MapView].
 * The view is placed at the given [position].
 */
interface ViewAnnotationPin {
    /**
     * The layout resource to be used to display the view.
     */
    val layoutResId: Int

    /**
     * Compose the pin view and return it to the user.
     */
    fun getPinView(
        viewAnnotationManager: ViewAnnotationManager,
        position: LatLngModel,
        allowOverlap: Boolean = false,
        offsetX: Int? = null,
    ): View =
        with(layoutResId) {
            viewAnnotationManager.addViewAnnotation(
                this,
                options =
                    viewAnnotationOptions {
                        // GeoJSON points take longitude first, then latitude, so the order here is
                        // reversed from LatLngModel.
                        geometry(Point.fromLngLat(position.long, position.lat))
                        // With a bottom anchor, the view's bottom edge sits on the coordinate, so
                        // the pin points at the location.
                        anchor(ViewAnnotationAnchor.BOTTOM)
                        // Only set when given, so a null offset keeps the default horizontal
                        // position.
                        offsetX?.let { this.offsetX(it) }
                        allowOverlap(allowOverlap)
                    },
            )
        }
}
