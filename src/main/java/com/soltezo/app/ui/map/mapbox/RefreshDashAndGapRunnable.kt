/*
 * Advances a frame counter on each animate() call and rewrites the dash array of the style's layer
 * with id ANIMATE_LINE_LAYER_ID, shifting the dash pattern a step per call; any failure while
 * reading the style or setting the pattern is rethrown as IllegalArgumentException listing every
 * computed value.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs

class RefreshDashAndGapRunnable(
    private val map: MapboxMap?,
) {
    internal var step: Double = 0.0
    private val gapSteps = 30.0
    private val dashSteps = 10.0

    @Throws(IllegalArgumentException::class)
    fun animate() {
        // Step cycles through 0 to 39, and the four values always sum to 40, e.g. step 5 gives t
        // 0.5 and [5, 30, 5, 0], step 25 gives t 0.5 and [0, 15, 10, 15].
        step++
        if (step >= dashSteps + gapSteps) {
            step = 0.0
        }

        var t = 0.0
        var a = 0.0
        var b = 0.0
        var c = 0.0
        var d = 0.0
        if (step < dashSteps) {
            t = step / dashSteps
            a = (1 - t) * dashSteps
            b = gapSteps
            c = dashSteps * t
            d = 0.0
        } else {
            t = (step - dashSteps) / gapSteps
            a = 0.0
            b = (1 - t) * gapSteps
            c = dashSteps
            d = gapSteps * t
        }

        try {
            val lineLayerAnimation = map?.getStyle()?.getLayerAs<LineLayer>("ANIMATE_LINE_LAYER_ID")
            lineLayerAnimation?.lineDasharray(
                listOf(
                    a,
                    b,
                    c,
                    d,
                ),
            )
        } catch (e: Exception) {
            throw IllegalArgumentException(
                "Values were: step = $step, dashSteps = $dashSteps, gapSteps = $gapSteps " +
                    "t = $t, a = $a, b = $b, c = $c, d = $d",
            )
        }
    }
}
