/*
 * Describes a popup through Int title and message values, an optional icon and secondary message,
 * six optional buttons and an optional dismiss callback.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.ui.extensions.data.ButtonProperties
import com.soltezo.app.ui.extensions.data.SpannableStringData
import kotlin.Unit

/**
 * primaryButton and secondaryButton have no default, so every caller must pass them, even as null;
 * setCancelable defaults to true.
 */
data class RoutePopupData(
    val title: Int,
    val message: Int,
    val icon: Int? = null,
    val secondaryMessage: SpannableStringData? = null,
    val primaryButton: ButtonProperties?,
    val secondaryButton: ButtonProperties?,
    val primaryDarkButton: ButtonProperties? = null,
    val secondaryDarkButton: ButtonProperties? = null,
    val tertiaryButton: ButtonProperties? = null,
    val quaternaryButton: ButtonProperties? = null,
    val dismissCallback: (() -> Unit)? = null,
    val setCancelable: Boolean = true,
)
