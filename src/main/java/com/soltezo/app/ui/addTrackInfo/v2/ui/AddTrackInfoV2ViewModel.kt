/*
 * Drives the add-tracking-number screen: text edits and clicks update one state flow, and order
 * creation runs in a coroutine that checks the typed number, calls the use case and writes the
 * outcome back into state. Done checks the input first, while continuing past the route-ID dialog
 * skips the checks. Callers set loading to true before createOrder, which clears it once a result
 * comes back. Navigation is exposed as a destination field in state that can be reset by passing
 * null to setDestination.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.AddManualOrderLocation
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.ui.addTrackInfo.v2.domain.AddTrackInfoUseCase
import com.soltezo.app.ui.addTrackInfo.v2.domain.AddTrackInfoV2Monitoring
import com.soltezo.app.ui.addTrackInfo.v2.domain.AddTrackInfoV2MonitoringImpl
import com.soltezo.app.ui.addTrackInfo.v2.domain.exception.IsAmazonTrackingNumberException
import com.soltezo.app.ui.addTrackInfo.v2.domain.exception.IsRouteOrderIDException
import commons.trackEvent
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddTrackInfoV2ViewModel @Inject constructor(
    monitoring: AddTrackInfoV2MonitoringImpl,
    val addTrackInfoUseCase: AddTrackInfoUseCase,
) : ViewModel() {
    val monitoring: AddTrackInfoV2Monitoring = monitoring
    private val _uiState = MutableStateFlow(AddTrackInfoV2UiState())
    val uiState = _uiState.asStateFlow()

    fun createOrder(shouldValidateInput: Boolean) {
        viewModelScope.launch {
            // Reads one snapshot, so edits made while the coroutine runs do not change this
            // request.
            val uiState = _uiState.value
            val shipmentName = uiState.shipmentName
            val trackNumber = uiState.trackNumber

            val result = when {
                !shouldValidateInput -> addTrackInfoUseCase(trackNumber, shipmentName)
                // An empty number becomes a failure without calling the use case, and its
                // InvalidParameterException is ignored below, so nothing is shown.
                trackNumber.isEmpty() -> addTrackInfoUseCase.getError(InvalidParameterException())
                // Amazon-style numbers are turned into a failure before the use case runs: 15
                // characters starting with TBA or TBC, or 12 starting with QA. For example, "TBA"
                // followed by 12 digits is 15 characters and matches. && binds tighter than ||, so
                // each length is paired with its own prefix.
                trackNumber.length == 15 && trackNumber.startsWith("TBA") || trackNumber.length == 15 && trackNumber.startsWith("TBC") ||
                    trackNumber.length == 12 && trackNumber.startsWith("QA") ->
                    addTrackInfoUseCase.getError(IsAmazonTrackingNumberException())

                // Only reached when none of the above matched; a match does not create the order
                // but sets the route-ID dialog flag below.
                addTrackInfoUseCase.routeOrderNumberRegEx.matches(trackNumber) -> {
                    addTrackInfoUseCase.getError(IsRouteOrderIDException())
                }

                else -> addTrackInfoUseCase(trackNumber, shipmentName)
            }

            // A success records the analytics event and sets orderCreated; nothing in this class
            // sets it back to false.
            if (result is DataResult.Success<*>) {
                (monitoring as AddTrackInfoV2MonitoringImpl).trackEvent(TrackEvent.AddedOrderSuccess())
                _uiState.update { it.copy(orderCreated = true) }
            }

            if (result is DataResult.Failure) {
                val error = result.value
                // Amazon and empty-input failures are ignored here, and route-ID failures raise
                // the dialog flag. Any other error, including one returned by the use case itself,
                // is shown through the error's own show call; a null error does nothing.
                when (error?.exception) {
                    is IsAmazonTrackingNumberException -> {}
                    is IsRouteOrderIDException -> {
                        _uiState.update { state ->
                            state.copy(doesTrackingNumberLooksLikeRouteID = true)
                        }
                    }
                    is InvalidParameterException -> {}
                    else -> error?.show(true)
                }
            }

            // Reached for any returned result, so the loading flag set before createOrder is
            // cleared on both success and failure.
            showLoading(false)
        }
    }

    fun showLoading(show: Boolean) {
        _uiState.update { it.copy(isLoading = show) }
    }

    /**
     * Passing null clears the pending destination.
     */
    fun setDestination(navigation: AddTrackInfoV2Navigation?) {
        _uiState.update { it.copy(destination = navigation) }
    }

    fun onCloseClicked() = setDestination(AddTrackInfoV2Navigation.Back)

    fun onAmazonOrderClicked() = setDestination(AddTrackInfoV2Navigation.AmazonOrder)

    fun onDoneClicked(location: AddManualOrderLocation) {
        showLoading(true)
        createOrder(true)
    }

    /**
     * Used once the user chooses to continue with a number that looked like a route ID. The dialog
     * flag is cleared first, then the checks are skipped so the same number goes straight to the
     * use case.
     */
    fun handleContinueAddTrackInfoClicked() {
        dismissRouteIdDialog()
        showLoading(true)
        createOrder(false)
    }

    fun onShipmentNameEdited(name: String) {
        _uiState.update { it.copy(shipmentName = name) }
    }

    fun onTrackNumberTextChanged(text: String) {
        _uiState.update { it.copy(trackNumber = text) }
    }

    // This build has no text scanner to open.
    fun onScanTextClicked() = Unit

    fun dismissRouteIdDialog() {
        _uiState.update { it.copy(doesTrackingNumberLooksLikeRouteID = false) }
    }
}
