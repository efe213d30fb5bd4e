/*
 * Provides data-binding adapters for order-history layouts. One sets a TextView from a string
 * resource ID, and the other loads a URL into a ShapeableImageView through Glide with an optional
 * crop mode.
 */
package com.soltezo.app.ui.orderHistory

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.extensions.loadWithHeaders

@BindingAdapter("bindTextOrEmpty")
fun bindTextOrEmpty(
    textview: TextView,
    @StringRes textResId: Int?,
) {
    // A resource ID of 0 sets empty text instead of looking up a string.
    val text = if (textResId!! == 0) {
        ""
    } else {
        textview.context.getString(textResId)
    }
    textview.text = text
}

@BindingAdapter("glideUrl", "cropType")
fun glideUrl(view: ShapeableImageView, url: String?, type: CropType?) {
    // A null URL returns before any Glide request is built, so the view keeps whatever it already
    // showed. Otherwise the request caches with DiskCacheStrategy.ALL.
    var request = url?.let {
        Glide.with(view)
            .loadWithHeaders(it).diskCacheStrategy(DiskCacheStrategy.ALL)
    } ?: return
    // A null or unmatched crop type leaves Glide's default scaling.
    request = when (type) {
        CropType.CENTER_CROP -> request.centerCrop()
        CropType.FIT_CENTER -> request.fitCenter()
        else -> request
    }
    request.into(view)
}
