package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.utils.ColorUtils

/**
 * configurate animated line layer
 * */
class DashedLineLayerConfig(private val context: Context) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        /* dash array: dash length 4.0, gap length 4.0 */
        layer.apply {
            // Dash lengths scale with line width: at 2.5 px, each dash and each gap is 10 px.
            lineDasharray(listOf(4.0, 4.0))
            // Changing the width also changes the drawn dash and gap lengths.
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
