package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the shipping-form state for the resolve flow; each edit replaces a single field through
 * copy.
 */
@HiltViewModel
class EditShippingDetailsViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ShippingDetailsMonitoring
) : BaseResolveFlowViewModel(
    eventManager,
    activeClaimHandler
) {
    /**
     * Internal so that SelectReviewClaimDetails can set navigateTo directly.
     */
    internal val _uiState = MutableStateFlow<EditShippingDetailsUiState>(
        EditShippingDetailsUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * No replay and one buffered slot with DROP_OLDEST, so emit never suspends. A slow collector
     * sees only the latest event, and events sent with no collector are lost.
     */
    private val _shippingDetails =
        MutableSharedFlow<EditShippingDetailsNavigation>(0, 1, BufferOverflow.DROP_OLDEST)
    val shippingDetails = _shippingDetails.asSharedFlow()

    /**
     * Marks the field as touched so its validation error may be shown; the value is left
     * unchanged.
     */
    fun onFocusLost(field: FormField) {
        when (field) {
            is FormField.FirstName -> _uiState.update { it.copy(firstName = it.firstName.copy(hasLostFocus = true)) }
            is FormField.LastName -> _uiState.update { it.copy(lastName = it.lastName.copy(hasLostFocus = true)) }
            is FormField.AddressLine1 -> _uiState.update { it.copy(addressLine1 = it.addressLine1.copy(hasLostFocus = true)) }
            is FormField.AddressLine2 -> _uiState.update { it.copy(addressLine2 = it.addressLine2.copy(hasLostFocus = true)) }
            is FormField.City -> _uiState.update { it.copy(city = it.city.copy(hasLostFocus = true)) }
            is FormField.State -> _uiState.update { it.copy(state = it.state.copy(hasLostFocus = true)) }
            is FormField.Country -> _uiState.update { it.copy(country = it.country.copy(hasLostFocus = true)) }
            is FormField.Zip -> _uiState.update { it.copy(zip = it.zip.copy(hasLostFocus = true)) }
            is FormField.Phone -> _uiState.update { it.copy(phone = it.phone.copy(hasLostFocus = true)) }
        }
    }

    /**
     * Typing also sets hasLostFocus, so errors show while the user is still editing, not only
     * after leaving the field.
     */
    fun onNewValue(field: FormField, value: String) {
        when (field) {
            is FormField.FirstName -> _uiState.update { it.copy(firstName = it.firstName.copy(value = value, hasLostFocus = true)) }
            is FormField.LastName -> _uiState.update { it.copy(lastName = it.lastName.copy(value = value, hasLostFocus = true)) }
            is FormField.AddressLine1 -> _uiState.update { it.copy(addressLine1 = it.addressLine1.copy(value = value, hasLostFocus = true)) }
            is FormField.AddressLine2 -> _uiState.update { it.copy(addressLine2 = it.addressLine2.copy(value = value, hasLostFocus = true)) }
            is FormField.City -> _uiState.update { it.copy(city = it.city.copy(value = value, hasLostFocus = true)) }
            is FormField.State -> _uiState.update { it.copy(state = it.state.copy(value = value, hasLostFocus = true)) }
            is FormField.Zip -> _uiState.update { it.copy(zip = it.zip.copy(value = value, hasLostFocus = true)) }
            is FormField.Country -> _uiState.update { it.copy(country = it.country.copy(value = value, hasLostFocus = true)) }
            is FormField.Phone -> _uiState.update { it.copy(phone = it.phone.copy(value = value, hasLostFocus = true)) }
        }
    }
}
