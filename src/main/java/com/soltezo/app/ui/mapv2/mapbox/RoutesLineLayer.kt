/*
 * Styles the route line layer with round caps and joins, a width of 2.5 and the theme's primary
 * accent colour.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.soltezo.app.R

class RoutesLineLayer(
    private val context: Context,
) : (LineLayerDsl) -> Unit {
    override fun invoke(dsl: LineLayerDsl): Unit = dsl.run {
        lineCap(LineCap.ROUND)
        lineTranslate(listOf(0.0, 0.7))
        lineJoin(LineJoin.ROUND)
        lineWidth(2.5)
        // The colour is resolved against the context's theme and passed as an rgba string.
        lineColor(
            ColorUtils.colorToRgbaString(
                context.resources
                    .getColor(R.color.primary_accent, context.theme),
            ),
        )
    }
}
