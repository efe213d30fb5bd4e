/*
 * Keeps the shipping-details screen state in a StateFlow and turns back, edit and continue clicks
 * into navigateTo targets. Each handler copies the current state through update and changes only
 * navigateTo.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import androidx.lifecycle.ViewModel

import com.soltezo.app.ui.resolve.ActiveClaimHandler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyShippingDetailsViewModel @Inject constructor(
    val monitoring: ShippingDetailsMonitoring?,
    val activeClaimHandler: ActiveClaimHandler,
) : ViewModel() {

    /**
     * Public and mutable, and CloseClaimStateUpdate writes the close-claim target into it
     * directly.
     */
    val _uiState = MutableStateFlow(VerifyShippingDetailsUiState())
    val uiState = _uiState.asStateFlow()

    fun onBackClicked() = _uiState.update { it.copy(navigateTo = VerifyShippingDetailsNavigation.Back) }

    fun onEditClicked() = _uiState.update { it.copy(navigateTo = VerifyShippingDetailsNavigation.EditShippingDetails) }

    fun onContinueClicked() = _uiState.update { it.copy(navigateTo = VerifyShippingDetailsNavigation.ReviewClaim) }
}
