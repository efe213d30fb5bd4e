/*
 * Appends a verified-store icon after a string as an image span, for display in a TextView.
 */
package com.soltezo.app.ui.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.appcompat.content.res.AppCompatResources
import com.soltezo.app.R
import com.soltezo.app.ui.spans.VerticalImageSpan

fun String.addDrawableAtTheEnd(context: Context): SpannableString {
    // The trailing space is the one character the image span replaces, with a no-break space
    // before it.
    val text = "$this\u00A0 "
    val ss = SpannableString(text)

    val drawable =
        AppCompatResources.getDrawable(context, R.drawable.discover_merchant_store_verified)
    if (drawable != null) {
        val width = (drawable.intrinsicWidth * 1.0f).toInt()
        val height = (drawable.intrinsicHeight * 1.0f).toInt()
        // Because height equals the intrinsic height, these bounds reduce to 0, 0, width, height.
        drawable.setBounds(
            0,
            drawable.intrinsicHeight - height,
            width,
            drawable.intrinsicHeight - height + height
        )
        val imageSpan = VerticalImageSpan(drawable)
        // If the drawable is missing, the text is returned with its two added spaces and no span.
        ss.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return ss
}
