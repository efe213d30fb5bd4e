/*
 * Turns a color string into an ARGB int, falling back to a color string resource.
 */
package com.syvinor.shake.internal.utils

import android.content.Context
import android.graphics.Color
import com.syvinor.shake.R

object ColorUtils2 {

    fun resolveColor(
        context: Context,
        color: String?,
        colorFallbackRes: Int = R.color.shake_sdk_color_accent
    ): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            // A null or malformed color lands here, and a bad fallback string is not caught.
            Color.parseColor(context.getString(colorFallbackRes))
        }
    }

}
