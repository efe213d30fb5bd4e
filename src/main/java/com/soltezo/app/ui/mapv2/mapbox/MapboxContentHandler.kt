/*
 * Sets up a Mapbox MapView and connects several feature handlers to its style. initializeMapView
 * hides the logo, scale bar and attribution, blocks rotate and pitch gestures, and then loads the
 * style from a string resource URL. While the style is being built, StyleConfigurer adds the
 * layers and sources of the checkpoint, line and animated destination handlers, which creates
 * those lazy handlers. When loading finishes, StyleLoadedListener calls onMapInitializedListener,
 * so that listener must be set before the style finishes loading.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.soltezo.app.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope

@OptIn(MapboxExperimental::class)
class MapboxContentHandler @AssistedInject constructor(
    // For Mapbox
    @Assisted private val mapView: MapView,
    @Assisted viewScope: LifecycleCoroutineScope,

    // Handler factories
    private val pinHandlerFactory: MapPinHandlerFactory,
    private val cameraHandlerFactory: MapCameraHandlerFactory,
    private val checkpointsHandlerFactory: MapCheckpointsHandlerFactory,
    private val mapLinesHandlerFactory: MapLinesHandlerFactory,
    private val animatedDestinationHandlerFactory: MapAnimatedDestinationHandlerFactory,
) {

    /**
     * Keeps the lifecycle scope as a plain CoroutineScope and passes it only to the animated
     * destination handler.
     */
    private val viewScope: CoroutineScope = viewScope

    // Invoked once the map style has loaded
    var onMapInitializedListener: (() -> Unit)? = null

    /** Handlers are lazy initialized only upon their first use */
    internal val pinHandler by lazy { pinHandlerFactory.create(mapView.viewAnnotationManager) }
    internal val cameraHandler by lazy {
        cameraHandlerFactory.create(
            mapView.getMapboxMap(),
            mapView.gestures
        )
    }
    internal val checkpointsHandler by lazy { checkpointsHandlerFactory.create(mapView.getMapboxMap()) }
    internal val linesHandler by lazy { mapLinesHandlerFactory.create(mapView.getMapboxMap()) }
    /**
     * Public, unlike the other handlers, and the only one built with viewScope, so its coroutines
     * run in the view's lifecycle scope.
     */
    val animatedDestinationHandler by lazy { animatedDestinationHandlerFactory.create(mapView.getMapboxMap(), viewScope) }

    fun initializeMapView() {
        with(mapView) {
            logo.updateSettings(DisableLogoSettings)
            scalebar.updateSettings(DisableScaleBarSettings)
            attribution.updateSettings(DisableAttributionSettings)
            gestures.updateSettings(DisableGesturesRotateAndPitch)
            // StyleConfigurer runs during style building and StyleLoadedListener runs afterward,
            // so every handler layer is in place before the listener fires.
            getMapboxMap().loadStyle(
                style(context.getString(R.string.mapbox_style_url), StyleConfigurer(this@MapboxContentHandler, context)),
                StyleLoadedListener(this@MapboxContentHandler),
            )
        }
    }

    class StyleLoadedListener(
        private val handler: MapboxContentHandler
    ) : Style.OnStyleLoaded{
        /**
         * Ignores the loaded style and only notifies the listener, doing nothing when none is set.
         */
        override fun onStyleLoaded(style: Style) {
            handler.onMapInitializedListener?.invoke()
        }
    }

    /**
     * Reading the handler properties here is what first creates the checkpoint, lines and animated
     * destination handlers against the map.
     */
    class StyleConfigurer(
        private val handler: MapboxContentHandler,
        private val context: Context
    ) : (StyleExtensionImpl.Builder) -> Unit {
        override fun invoke(builder: StyleExtensionImpl.Builder) {
            builder.addLayer(handler.checkpointsHandler.getLayer(context))
            builder.addLayer(handler.linesHandler.getLayer(context))
            // The animated destination handler can add any number of layers, yet it adds a single
            // source below.
            handler.animatedDestinationHandler.getLayers(context).forEach { layer ->
                builder.addLayer(layer)
            }

            // Sources are added after all layers, one per handler.
            builder.addSource(handler.checkpointsHandler.getSource())
            builder.addSource(handler.linesHandler.getSource())
            builder.addSource(handler.animatedDestinationHandler.getSource())
        }
    }

}
