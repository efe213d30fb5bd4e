package com.soltezo.app.ui.loveDialog

/** Texts of the love dialog from the feature flag; null falls back to the app's own strings. */
data class LoveDialogData(
    val title: String?,
    val positiveButton: String?,
    val negativeButton: String?,
)
