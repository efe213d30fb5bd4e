package com.soltezo.app.ui.extensions.data

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A text with one clickable part: base and clickable string resources, link colour, alignment, tap action. */
data class SpannableStringData(
    @JvmField @StringRes val baseText: Int,
    @JvmField @StringRes val clickableText: Int,
    @JvmField @ColorRes val color: Int? = null,
    @JvmField val textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
    @JvmField val callback: () -> Unit,
)
