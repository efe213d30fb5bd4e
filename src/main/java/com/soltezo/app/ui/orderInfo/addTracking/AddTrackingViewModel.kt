/*
 * Submits a tracking number for one order and reports the outcome through LiveData events that are
 * each meant to be handled once. The caller first sets orderId, and optionally shipmentId and
 * isOrderRouteInsured, then calls addTrackingNumberToOrder. That method picks one of two
 * repository calls, hides the loading indicator, posts either a success message resource or an
 * error text, and finally asks the screen to close.
 */
package com.soltezo.app.ui.orderInfo.addTracking

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.resources.utils.TextResourceOrString
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.launch

@HiltViewModel
class AddTrackingViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    private val orderRepository: OrderRepository,
    internal val eventManager: EventManager
) : ViewModel() {

    internal val _popBackStack = MutableLiveData<Event<Unit>>()
    val popBackStack = _popBackStack

    private val _trackingNumberAdded = MutableLiveData<Event<Int>>()
    val trackingNumberAdded = _trackingNumberAdded

    private val _errorMessage = MutableLiveData<Event<TextResourceOrString>>()
    val errorMessage = _errorMessage

    private val _submitEnabled = MutableLiveData(false)
    val submitEnabled = _submitEnabled

    /**
     * Must be assigned before addTrackingNumberToOrder runs, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    /**
     * When set, this value is sent as oldTrackingNumber on the update path; null sends the request
     * down the add path instead.
     */
    var shipmentId: String? = null
    var isOrderRouteInsured = false

    val inputNumber = ObservableField<String>()
    val clearInputButtonVisible = ObservableField<Boolean>()

    internal fun addTrackingNumberToOrder(trackingNumber: String) {
        viewModelScope.launch {
            // Insured orders and orders without a shipment get the number added to the order itself;
            // otherwise the number on the existing shipment is updated.
            val result = if (shipmentId == null || isOrderRouteInsured) {
                orderRepository.addTrackingNumberToExistingOrder(
                    orderId = orderId
                    , trackingNumber = trackingNumber
                )
            } else {
                orderRepository.updateTrackingNumberOnShipment(
                    orderId = orderId
                    , oldTrackingNumber = shipmentId!!
                    , newTrackingNumber = trackingNumber
                )
            }

            // Runs before the result is inspected, so the indicator is hidden on success and
            // failure alike.
            loadingIndicator.hide()

            when (result) {
                is DataResult.Success -> _trackingNumberAdded.postValue(Event(R.string.tracking_updated))

                is DataResult.Failure -> {
                    // Error text is chosen in priority order: a known route error's custom
                    // message, then the error's non-blank message, then a generic string. If
                    // apiError is null, the message check sees null as blank, so the generic
                    // string is used.
                    val errorMessage =
                        if (result.value.apiError is RouteApiError.KnownRouteApiError && (result.value.apiError as RouteApiError.KnownRouteApiError).error.customMessage != null) {
                            TextResourceOrString(
                                (result.value.apiError as RouteApiError.KnownRouteApiError).error.customMessage
                            )
                        } else if (!result.value.apiError?.message.isNullOrBlank()) {
                            TextResourceOrString(string = result.value.apiError?.message)
                        } else {
                            TextResourceOrString(R.string.something_went_wrong)
                        }

                    _errorMessage.postValue(Event(errorMessage))
                }
            }

            // Posted after the success or error event on every outcome, so the screen closes
            // whether or not the request worked.
            _popBackStack.postValue(Event(Unit))
        }
    }
}
