/*
 * Each animate call moves a frame counter on and writes a new four-value dash array to the
 * "ANIMATE_LINE_LAYER_ID" line layer. Over a 40-step cycle, a dash of length 10 and a gap of
 * length 30 slide along the line.
 */
package com.soltezo.app.ui.mapv2

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs

/**
 * Helper class that will update the dashArray value of the animated line.
 */
internal class RefreshDashAndGapRunnable(
    private val map: MapboxMap?
) {
    internal var step = 0.0
    private val dashSteps = 10.0
    private val gapSteps = 30.0

    fun animate() {
        // Advance the animation by one frame, wrapping after a full dash and gap cycle
        step++
        if (step >= dashSteps + gapSteps) {
            step = 0.0
        }
        // t is the progress within the current phase, from 0 up to just under 1: step 5 gives 0.5,
        // and step 20 gives (20 - 10) / 30 ≈ 0.33.
        val t: Double = if (step < dashSteps) step / dashSteps else (step - dashSteps) / gapSteps
        val a: Double
        val b: Double
        val c: Double
        val d: Double
        // Every array sums to 40: at step 5 it is [5, 30, 5, 0], and at step 20 it is [0, 20, 10,
        // 10].
        if (step < dashSteps) {
            a = (1 - t) * dashSteps
            b = gapSteps
            c = dashSteps * t
            d = 0.0
        } else {
            a = 0.0
            b = (1 - t) * gapSteps
            c = dashSteps
            d = gapSteps * t
        }

        try {
            map?.getStyle()?.getLayerAs<LineLayer>("ANIMATE_LINE_LAYER_ID")?.let {
                it.lineDasharray(listOf(a, b, c, d))
            }
        } catch (exception: Exception) {
            // Any failure is thrown again with every computed value in the message; the original
            // exception is not attached as its cause.
            throw IllegalArgumentException(
                "Values were: step = $step, dashSteps = $dashSteps, gapSteps = $gapSteps "
                        + "t = $t, a = $a, b = $b, c = $c, d = $d"
            )
        }
    }
}
