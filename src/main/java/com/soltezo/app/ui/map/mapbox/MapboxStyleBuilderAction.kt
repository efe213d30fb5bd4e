/*
 * Builds the map style by adding the layers and GeoJSON sources that the content handler's
 * checkpoint, line and animated-destination helpers describe. Each layer refers to its source by a
 * string id, so a layer id and the matching source id must be identical. Reading the handler's
 * properties here also creates those helpers on first use.
 */
package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

class MapboxStyleBuilderAction(
    private val handler: MapboxContentHandler,
    private val context: Context?
): (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(builder: StyleExtensionImpl.Builder) {
        val checkpointsHandler = handler.checkpointsHandler
        // The context must be non-null when the style is built. A null context throws here, before
        // any layer is added.
        val context = context!!
        // Layers are added in drawing order: the checkpoint circles first, then the base routes,
        // then the two destination lines, so each later layer draws above the earlier ones.
        builder.addLayer(
            circleLayer("CIRCLE_LAYER_ID", "MAP_SYMBOLS_CHECKPOINTS_SOURCE_ID", checkpointsHandler.circleLayerStyle(context))
        )
        val linesHandler = handler.linesHandler
        builder.addLayer(
            lineLayer("BASE_ROUTES_LAYER_ID", "MAP_SYMBOLS_ROUTE_SOURCE_ID", linesHandler.lineLayerStyle(context))
        )
        val animatedDestinationHandler = handler.animatedDestinationHandler
        // Background line first, animated line drawn on top of it
        listOf(
            lineLayer("BACKGROUND_ANIMATE_LINE_LAYER_ID", "MAP_DESTINATION_SOURCE", animatedDestinationHandler.backgroundLineStyle(context)),
            lineLayer("ANIMATE_LINE_LAYER_ID", "MAP_DESTINATION_SOURCE", animatedDestinationHandler.animatedLineStyle(context))
        ).forEach { builder.addLayer(it) }
        // These source ids match the ones the layers above reference. The two destination layers
        // share the single MAP_DESTINATION_SOURCE.
        builder.addSource(geoJsonSource("MAP_SYMBOLS_CHECKPOINTS_SOURCE_ID", checkpointsHandler.sourceStyle()))
        builder.addSource(geoJsonSource("MAP_SYMBOLS_ROUTE_SOURCE_ID", linesHandler.sourceStyle()))
        builder.addSource(geoJsonSource("MAP_DESTINATION_SOURCE", animatedDestinationHandler.sourceStyle()))
    }
}
