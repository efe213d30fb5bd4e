/*
 * Holds two optional popups for the support screen; each stays null until set.
 */
package com.soltezo.app.ui.profile.support

data class SupportUiState(
    val confirmDeletionPopupData: SupportPopupData? = null,
    val timeInfoPopupData: SupportPopupData? = null,
)
