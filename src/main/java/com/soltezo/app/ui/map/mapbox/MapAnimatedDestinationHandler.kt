package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.MapboxMap
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * This class draws animated Destination on Mapbox. User can start and stop this animation (see 'animationJob' property)
 * */
class MapAnimatedDestinationHandler @AssistedInject constructor(
    @Assisted private val mapbox: MapboxMap,
    @Assisted private val viewScope: CoroutineScope
) {
    var animationJob: Job? = null
    fun backgroundLineStyle(context: Context): (com.mapbox.maps.extension.style.layers.generated.LineLayerDsl) -> Unit = AnimateLineLayerConfig(context)
    fun animatedLineStyle(context: Context) = DashedLineLayerConfig(context)
    fun sourceStyle() = LineMetricsSourceConfig()
    private val refreshDashAndGapRunnable by lazy { RefreshDashAndGapRunnable(map = mapbox) }

    /**
     * animation loop: steps the dash animation until the scope is no longer active
     * */
    private suspend fun CoroutineScope.animateWhileActive() {
        while (isActive) {
            // yield also checks for cancellation, so a cancelled job leaves the loop before the
            // next frame.
            yield()
            tryToAnim()
        }
    }

    private suspend fun tryToAnim() = try {
        // 25 ms per frame gives about 40 animation steps per second.
        delay(25)
        refreshDashAndGapRunnable.animate()
    } catch (exception: IllegalArgumentException) {
        // An IllegalArgumentException from the animation step stops the animation instead of
        // propagating.
        stopAnimation()
    }


    fun stopAnimation() {
        animationJob?.cancel()
        // Resetting step to zero makes a restarted animation begin from its first step.
        refreshDashAndGapRunnable.step = .0
    }

}
