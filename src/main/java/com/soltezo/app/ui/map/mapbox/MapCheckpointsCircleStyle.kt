/*
 * Styles a circle layer with a fixed radius of 5, filled with the theme's primary accent color.
 */
package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.soltezo.app.R

class MapCheckpointsCircleStyle(private val context: Context): (CircleLayerDsl) -> Unit {
    override fun invoke(dsl: CircleLayerDsl) {
        dsl.circleRadius(5.0)
        // The color is resolved through the context's theme and then converted to an RGBA string.
        dsl.circleColor(ColorUtils.colorToRgbaString(context.resources.getColor(R.color.primary_accent, context.theme)))
    }
}
