/*
 * Immutable snapshot of the names and the popup and toast flags for the rename screen.
 */
package com.soltezo.app.ui.orderInfo.rename

data class RenameUiState(
    val merchantName: String,
    val startingName: String,
    val shouldDismissPopup: Boolean,
    val showOrderRenamedToast: Boolean,
)
