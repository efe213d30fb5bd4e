// Stand-in for the Mapbox Maps SDK v10 ColorUtils.
package com.mapbox.maps.extension.style.utils

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtils {
    @JvmStatic
    fun colorToRgbaString(@ColorInt color: Int): String =
        "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, ${Color.alpha(color) / 255.0})"
}
