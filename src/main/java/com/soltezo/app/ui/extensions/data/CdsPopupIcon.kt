package com.soltezo.app.ui.extensions.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A popup icon: drawable, optional tint colour and content description resources. */
data class CdsPopupIcon(
    @JvmField @DrawableRes val image: Int,
    @JvmField @ColorRes val color: Int? = null,
    @JvmField @StringRes val contentDescription: Int? = null,
)
