/*
 * Styles the checkpoint circle layer: each point is drawn as a circle of radius 5 in the theme's
 * primary accent colour.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.soltezo.app.R

class CheckpointsCircleLayer(
    private val context: Context,
) : (CircleLayerDsl) -> Unit {
    override fun invoke(dsl: CircleLayerDsl): Unit = dsl.run {
        circleRadius(5.0)
        // The colour is resolved against the context's theme, then converted to an rgba string,
        // because the layer DSL takes colours as strings.
        circleColor(
            ColorUtils.colorToRgbaString(
                context.resources
                    .getColor(R.color.primary_accent, context.theme),
            ),
        )
    }
}
