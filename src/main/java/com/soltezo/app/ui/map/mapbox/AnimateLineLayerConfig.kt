/*
 * Styles a Mapbox line layer as a soft, blurred line in the app's primary accent color. An
 * instance is passed wherever a LineLayerDsl block is expected and applies these settings to that
 * layer.
 */
package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.utils.ColorUtils

internal class AnimateLineLayerConfig(private val context: Context) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.apply {
            lineBlur(4.0)
            lineCap(LineCap.ROUND)
            // The pair is x then y, so the line shifts 0.7 pixels down with no sideways shift.
            lineTranslate(listOf(.0, 0.7))
            lineJoin(LineJoin.ROUND)
            lineWidth(2.5)
            //color should be defined in Layer
            lineColor(
                ColorUtils.colorToRgbaString(
                    context.resources.getColor(
                        com.soltezo.app.R.color.primary_accent, context.theme
                    )
                )
            )
        }
    }
}
