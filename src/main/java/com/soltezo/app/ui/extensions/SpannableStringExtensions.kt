/*
 * Applies a font resource as a span over a range of a SpannableString.
 */
package com.soltezo.app.ui.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat

fun SpannableString.setFont(context: Context, start: Int, end: Int, fontResId: Int) {
    // TypefaceSpan with a Typeface needs API 28, so on older versions the text is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            // An invalid font id throws NotFoundException, which is swallowed. A null font leaves
            // the range unstyled.
            ResourcesCompat.getFont(context, fontResId)?.also {
                setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (ignore: Resources.NotFoundException) {
            // we provided an invalid fontId
        }
    }
}
