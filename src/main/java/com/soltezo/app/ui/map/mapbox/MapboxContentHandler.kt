/*
 * Wraps one MapView and builds its pin, camera, checkpoint, line and animated-destination handlers
 * lazily. Each handler comes from its injected factory and is given the map's view annotation
 * manager, map object or gestures. After it is built, it is cached for the life of this instance.
 * The assisted factory supplies the map view and lifecycle scope, and injection supplies the rest.
 */
package com.soltezo.app.ui.map.mapbox

import androidx.lifecycle.LifecycleCoroutineScope
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.CoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapboxContentHandler @AssistedInject constructor(
    @Assisted val mapView: MapView,
    @Assisted viewScope: LifecycleCoroutineScope,
    val pinHandlerFactory: MapPinHandlerFactory,
    val cameraHandlerFactory: MapCameraHandlerFactory,
    val checkpointsHandlerFactory: MapCheckpointsHandlerFactory,
    val mapLinesHandlerFactory: MapLinesHandlerFactory,
    val animatedDestinationHandlerFactory: MapAnimatedDestinationHandlerFactory
) {
    /**
     * Exposed as a plain CoroutineScope, and the same scope is handed to the animated destination
     * handler.
     */
    val viewScope: CoroutineScope = viewScope

    /**
     * Built on first access and then reused. Kotlin's default lazy is synchronized, so concurrent
     * first reads still create only one handler, and the same holds for the handlers below.
     */
    val pinHandler: MapPinHandler by lazy {
        pinHandlerFactory.create(mapView.viewAnnotationManager)
    }

    val cameraHandler: MapCameraHandler by lazy {
        cameraHandlerFactory.create(
            mapView.mapboxMap,
            mapView.gestures,
        )
    }

    val checkpointsHandler: MapCheckpointsHandler by lazy {
        checkpointsHandlerFactory.create(
            mapView.mapboxMap
        )
    }

    val linesHandler: MapLinesHandler by lazy {
        mapLinesHandlerFactory.create(mapView.mapboxMap)
    }

    /**
     * This is the only handler that receives a coroutine scope, which ties its work to the view's
     * lifecycle.
     */
    val animatedDestinationHandler by lazy {
        animatedDestinationHandlerFactory.create( mapView.mapboxMap, viewScope)
    }

    /**
     * MapboxStyleLoadedListener calls this once the style has loaded. If it is null, nothing is
     * notified.
     */
    var onMapInitializedListener: (() -> Unit)? = null
}
