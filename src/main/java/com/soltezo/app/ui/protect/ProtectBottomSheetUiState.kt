package com.soltezo.app.ui.protect

import com.soltezo.app.database.model.OrderInfo

/**
 * Contains the UI State of the protect bottom sheet.
 */
data class ProtectBottomSheetUiState(
    val orderInfo: OrderInfo?,
    val selectedProtectionValue: ProtectBottomSheetViewModel.ProtectValues?,
    val showLoadingSpinner: Boolean,
)
