/*
 * Describes one popup through string resource ids and click handlers; the dismiss and negative
 * handlers default to no-ops.
 */
package com.soltezo.app.ui.profile.support

import androidx.annotation.StringRes

data class SupportPopupData(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int,
    val onDismiss: () -> Unit = {},
    @StringRes
    val positiveButtonText: Int,
    val positiveButtonCallback: () -> Unit,
    @StringRes
    val negativeButtonText: Int? = null,
    val negativeButtonCallback: () -> Unit = {},
)
