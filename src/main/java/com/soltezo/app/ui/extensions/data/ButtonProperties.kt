package com.soltezo.app.ui.extensions.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A popup button described by resources: optional icon, label and tap action. */
data class ButtonProperties(
    @DrawableRes val iconResource: Int? = null,
    @StringRes val textResource: Int? = null,
    val callback: (() -> Unit)? = null,
)
