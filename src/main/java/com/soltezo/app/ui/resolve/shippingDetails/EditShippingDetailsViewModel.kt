/*
 * Backs the shipping-details form by keeping one EditShippingDetailsUiState in a StateFlow that
 * the UI observes. Typing and focus loss replace a single field with a copy marked as interacted
 * with, and a disabled save press sets attemptedToProceed. An enabled save press builds a
 * ProtectedShippingDetails from the nine field values, emits it on a separate SharedFlow, then
 * sets navigateTo to ReviewClaimDetails through SelectReviewClaimDetails; close sets navigateTo to
 * Back.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.resolve.model.ProtectedShippingDetails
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
     * This is internal rather than private so that SelectReviewClaimDetails can write navigation
     * state. All writes go through update, which retries its lambda until the compare-and-set
     * succeeds.
     */
    internal val _uiState = MutableStateFlow<EditShippingDetailsUiState>(
        EditShippingDetailsUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * No replay and one extra buffer slot with DROP_OLDEST, so tryEmit never suspends or fails. A
     * value emitted while nothing collects is lost, and a value that has not been read yet is
     * replaced by the next one.
     */
    private val _shippingDetails =
        MutableSharedFlow<ProtectedShippingDetails>(0, 1, BufferOverflow.DROP_OLDEST)
    val shippingDetails = _shippingDetails.asSharedFlow()

    fun onCloseClick() {
        _uiState.update { it.copy(navigateTo = EditShippingDetailsNavigation.Back) }
    }

    /**
     * Reads one snapshot of the state and does not recheck enableSaveButton. The details are
     * emitted before navigateTo is set.
     */
    fun onEnabledSaveButtonClick() {
        val s = _uiState.value
        _shippingDetails.tryEmit(
            ProtectedShippingDetails(
                s.firstName.value, s.lastName.value, s.addressLine1.value, s.addressLine2.value,
                s.city.value, s.state.value, s.zip.value, s.country.value, s.phone.value,
            )
        )
        SelectReviewClaimDetails(this)()
    }

    /**
     * Only flips attemptedToProceed; field values and interaction flags stay as they are.
     */
    fun onDisabledSaveButtonClick() {
        _uiState.update { it.copy(attemptedToProceed = true) }
    }

    /**
     * Marks the matching field as interacted with and leaves its value unchanged. The argument is
     * used only for its type, and the stored field of that type is the one updated.
     */
    fun onFocusLost(field: FormField) {
        when (field) {
            is FormField.FirstName -> _uiState.update { it.copy(firstName = it.firstName.copy(hadUserInteraction = true)) }
            is FormField.LastName -> _uiState.update { it.copy(lastName = it.lastName.copy(hadUserInteraction = true)) }
            is FormField.AddressLine1 -> _uiState.update { it.copy(addressLine1 = it.addressLine1.copy(hadUserInteraction = true)) }
            is FormField.AddressLine2 -> _uiState.update { it.copy(addressLine2 = it.addressLine2.copy(hadUserInteraction = true)) }
            is FormField.City -> _uiState.update { it.copy(city = it.city.copy(hadUserInteraction = true)) }
            is FormField.State -> _uiState.update { it.copy(state = it.state.copy(hadUserInteraction = true)) }
            is FormField.Country -> _uiState.update { it.copy(country = it.country.copy(hadUserInteraction = true)) }
            is FormField.Zip -> _uiState.update { it.copy(zip = it.zip.copy(hadUserInteraction = true)) }
            is FormField.Phone -> _uiState.update { it.copy(phone = it.phone.copy(hadUserInteraction = true)) }
        }
    }

    /**
     * As in onFocusLost, only the argument's type matters. The stored field of that type gets the
     * new value and hadUserInteraction in a single update.
     */
    fun onNewValue(field: FormField, value: String) {
        when (field) {
            is FormField.FirstName -> _uiState.update { it.copy(firstName = it.firstName.copy(value = value, hadUserInteraction = true)) }
            is FormField.LastName -> _uiState.update { it.copy(lastName = it.lastName.copy(value = value, hadUserInteraction = true)) }
            is FormField.AddressLine1 -> _uiState.update { it.copy(addressLine1 = it.addressLine1.copy(value = value, hadUserInteraction = true)) }
            is FormField.AddressLine2 -> _uiState.update { it.copy(addressLine2 = it.addressLine2.copy(value = value, hadUserInteraction = true)) }
            is FormField.City -> _uiState.update { it.copy(city = it.city.copy(value = value, hadUserInteraction = true)) }
            is FormField.State -> _uiState.update { it.copy(state = it.state.copy(value = value, hadUserInteraction = true)) }
            is FormField.Zip -> _uiState.update { it.copy(zip = it.zip.copy(value = value, hadUserInteraction = true)) }
            is FormField.Country -> _uiState.update { it.copy(country = it.country.copy(value = value, hadUserInteraction = true)) }
            is FormField.Phone -> _uiState.update { it.copy(phone = it.phone.copy(value = value, hadUserInteraction = true)) }
        }
    }
}
