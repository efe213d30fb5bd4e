/*
 * Draws an animated dashed line on a Mapbox map. A GeoJSON source with line metrics feeds two line
 * layers: a blurred, slightly offset background stroke and a dashed foreground stroke. Callers
 * must add the source and layers from getSource and getLayers to the style before setupAnimation,
 * because that call only fills an existing source and then starts a coroutine loop in viewScope.
 * The loop waits about 25 ms per frame and has RefreshDashAndGapRunnable advance the dash pattern.
 * It ends when the scope is cancelled, when stopAnimation runs, or when a frame throws
 * IllegalArgumentException, while hideLayers and showLayers only toggle visibility.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.soltezo.app.R
import com.soltezo.app.ui.mapv2.RefreshDashAndGapRunnable
import com.soltezo.app.ui.mapv2.hideLayer
import com.soltezo.app.ui.mapv2.showLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

class MapAnimatedDestinationHandler @AssistedInject constructor(
    @Assisted internal val mapbox: MapboxMap,
    @Assisted internal val viewScope: CoroutineScope
) {
    /**
     * Handle to the running frame loop, so stopAnimation can cancel it.
     */
    internal var animationJob: Job? = null
    /**
     * Created lazily on the first frame and bound to the same map; stopAnimation resets its step.
     */
    private val refreshDashAndGapRunnable: RefreshDashAndGapRunnable by lazy {
        RefreshDashAndGapRunnable(mapbox)
    }

    fun setupAnimation(collection: FeatureCollection) {
        // If the source has not been added to the style yet, the safe call skips the update
        // silently.
        mapbox.getStyle { style ->
            style.getSourceAs<GeoJsonSource>(MAP_DESTINATION_SOURCE)?.featureCollection(collection)
        }
        // The loop starts straight away and does not wait for the style callback to run.
        show()
    }

    fun getSource(): GeoJsonSource =
        geoJsonSource(MAP_DESTINATION_SOURCE) {
            // lineMetrics adds line-progress data to the source, which Mapbox needs for any
            // line-progress-based styling of these lines.
            lineMetrics(true)
        }

    fun getLayers(context: Context): List<LineLayer> {
        val backgroundLayer = lineLayer(
            BACKGROUND_ANIMATE_LINE_LAYER_ID,
            MAP_DESTINATION_SOURCE
        ) {
            // The blur plus a 0.7 px downward translate makes a soft shadow under the dashed line,
            // which has the same 2.5 width.
            lineBlur(4.0)
            lineCap(LineCap.ROUND)
            lineTranslate(listOf(0.0, 0.7))
            lineJoin(LineJoin.ROUND)
            lineWidth(2.5)
            lineColor(
                ColorUtils.colorToRgbaString(
                    context.resources.getColor(R.color.primary_accent, context.theme)
                )
            )
        }

        val animationLayer = lineLayer(ANIMATE_LINE_LAYER_ID, MAP_DESTINATION_SOURCE) {
            // Dash units are multiples of line width, so 4.0 at width 2.5 gives 10 px dashes and
            // 10 px gaps.
            lineDasharray(listOf(4.0, 4.0))
            lineWidth(2.5)
            lineColor(
                ColorUtils.colorToRgbaString(
                    context.resources.getColor(R.color.primary_accent, context.theme)
                )
            )
        }

        // The background comes first, so if the layers are added in list order it renders beneath
        // the dashed layer.
        return listOf(backgroundLayer, animationLayer)
    }

    @Suppress("detekt.MagicNumber")
    private fun show() {
        // yield checks for cancellation and lets other coroutines run; with the 25 ms delay in
        // tryToAnim, frames come at most about 40 per second.
        animationJob = viewScope.launch { while (isActive) yield().also { tryToAnim() } }
    }

    private suspend fun tryToAnim() {
        try {
            // When the job is cancelled, delay throws CancellationException, which this catch does
            // not take, so the loop ends.
            delay(25L)
            refreshDashAndGapRunnable.animate()
        } catch (e: IllegalArgumentException) {
            // stop the animation loop once a frame can't be applied
            stopAnimation()
        }
    }

    fun stopAnimation() {
        // Resetting step makes a later setupAnimation start the dash cycle from zero.
        animationJob?.cancel()
        refreshDashAndGapRunnable.step = 0.0
    }

    fun hideLayers() {
        // Only visibility changes here; any running loop keeps animating the hidden layers.
        mapbox.getStyle { style ->
            style.hideLayer(ANIMATE_LINE_LAYER_ID)
            style.hideLayer(BACKGROUND_ANIMATE_LINE_LAYER_ID)
        }
    }

    fun showLayers() {
        mapbox.getStyle { style ->
            style.showLayer(ANIMATE_LINE_LAYER_ID)
            style.showLayer(BACKGROUND_ANIMATE_LINE_LAYER_ID)
        }
    }
}

/**
 * The source id is shared by getSource, getLayers and setupAnimation, so all three must keep using
 * the same value.
 */
private const val MAP_DESTINATION_SOURCE = "MAP_DESTINATION_SOURCE"
private const val ANIMATE_LINE_LAYER_ID = "ANIMATE_LINE_LAYER_ID"
private const val BACKGROUND_ANIMATE_LINE_LAYER_ID = "BACKGROUND_ANIMATE_LINE_LAYER_ID"
