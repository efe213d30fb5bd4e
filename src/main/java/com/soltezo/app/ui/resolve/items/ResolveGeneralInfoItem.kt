/*
 * Holds the data for one general-info row: a title and icon, a required link with its listener,
 * and an optional second link.
 */
package com.soltezo.app.ui.resolve.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R

/**
 * The optional link defaults to empty text with a no-op listener, and the description defaults to
 * the empty-string resource.
 */
data class ResolveGeneralInfoItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val linkText: String,
    val linkListener: (String) -> Unit,
    val optionalLinkText: String = "",
    val optionalLinkListener: (String) -> Unit = {},
    @StringRes val description: Int = R.string.empty_string,
)
