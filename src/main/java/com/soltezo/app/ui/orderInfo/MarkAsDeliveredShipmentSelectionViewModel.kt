/*
 * Loads a cached order's shipments whose base status is not delivered and lets the user choose
 * which of them count as delivered. The init block fills the shipment list and preselects
 * positions whose calculated status is already delivered, and that preselection also becomes the
 * baseline the submit button compares against. Taps toggle positions in a set of indexes into that
 * list. On submit, each shipment whose selection differs from its calculated status gets a status
 * change through the repository, and then success and close events are posted.
 */
package com.soltezo.app.ui.orderInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository

import kotlin.Pair

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MarkAsDeliveredShipmentSelectionViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
) : BaseRouteViewModel() {

    /**
     * The order id from these arguments is used both when loading shipments and when submitting
     * changes.
     */
    private val args by lazy { MarkAsDeliveredShipmentSelectionFragmentArgs.fromSavedStateHandle(handle) }


    val _navClose = MutableLiveData<Event<Unit>>()
    val navClose: LiveData<Event<Unit>> = _navClose

    private val _shipmentsNotDelivered = MutableStateFlow<List<Shipment>>(listOf())

    val shipmentsNotDelivered = _shipmentsNotDelivered.asStateFlow()

    /**
     * Holds indexes into shipmentsNotDelivered. Each change assigns a new set, so observers and
     * submitVisible are notified.
     */
    private val _selectedPositions = MutableLiveData<Set<Int>>(mutableSetOf())
    val selectedPositions: LiveData<Set<Int>> = _selectedPositions
    private var originalSelectedPositions = setOf<Int>()

    private val _showStatusDialog = MutableLiveData<Event<Pair<ShippingStatus, Boolean>>>()
    val showStatusDialog: LiveData<Event<Pair<ShippingStatus, Boolean>>> = _showStatusDialog

    val _showLocationUnavailableDialog = MutableLiveData<Event<Unit>>()
    val showLocationUnavailableDialog: LiveData<Event<Unit>> = _showLocationUnavailableDialog

    /**
     * Example: if the baseline is {1} and the user taps 0, the selection becomes {0,1}, so the
     * button shows. Tapping 0 again hides it.
     */
    val submitVisible = selectedPositions.map { it != originalSelectedPositions }
    val submitEnabled = MutableLiveData(true)
    private val _submitSuccess = MutableLiveData<Event<Unit>>()
    val submitSuccess: LiveData<Event<Unit>> = _submitSuccess
    val reportError = MutableLiveData<Any>()

    init {
        viewModelScope.launch(dispatchers.io) {
            val orderInfo = orderRepository.getCachedOrder(args.orderId)
            val shipments = orderInfo?.shipments
            if (shipments != null) {
                // Shipments already delivered by base status are left out, so positions only ever
                // refer to this filtered list.
                val actualNotDelivered = shipments.filter { it.baseStatus != ShippingStatus.DELIVERED}
                // Preselect shipments already considered delivered by their calculated status
                val selectedPos = mutableSetOf<Int>()
                actualNotDelivered
                    .filter { it.calculatedStatus == ShippingStatus.DELIVERED }
                    .forEach {
                        val pos = actualNotDelivered.indexOf(it)
                        selectedPos.add(pos)
                    }
                // The baseline is assigned before the selection is posted. The first selection
                // emission therefore equals it, and submit starts out hidden.
                _shipmentsNotDelivered.value = actualNotDelivered
                originalSelectedPositions = selectedPos.toSet()
                _selectedPositions.postValue(selectedPos)
            } else {
                // With no cached shipments there is nothing to select, so the screen asks to
                // close.
                _navClose.postValue(Event(Unit))
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        val current = _selectedPositions.value.orEmpty()
        // Toggles one position. With {1}, tapping 1 gives {} and tapping 2 gives {1,2}.
        _selectedPositions.value = if (position in current) current - position else current + position
    }

    fun processInput(status: Pair<ShippingStatus?, Boolean>) {
        // A null status is ignored. Otherwise a dialog event carries the status and the flag.
        status.first?.let { _showStatusDialog.value = Event(Pair(it, status.second)) }
    }

    fun onSubmitClicked() {
        viewModelScope.launch(dispatchers.io) {
            val selectedPos = selectedPositions.value?: return@launch
            // Mark newly selected shipments as delivered and clear the status of deselected ones
            shipmentsNotDelivered.value.forEachIndexed { index, shipment ->
                var result: DataResult<*>? = null
                // Only mismatches cause a request. A selected shipment whose calculated status is
                // already delivered is skipped.
                if (index in selectedPos && shipment.calculatedStatus != ShippingStatus.DELIVERED) {
                    result = orderRepository.changeShipmentStatus(args.orderId, shipment.id, ShippingStatus.DELIVERED)
                } else if (index !in selectedPos && shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                    // Passing null clears the status of a deselected shipment that was calculated
                    // as delivered.
                    result = orderRepository.changeShipmentStatus(args.orderId, shipment.id, null)
                }
                // Shipments that needed no request go straight to the next index.
                result?: return@forEachIndexed
                // Other failures show an error, but the loop still goes on to the remaining
                // shipments.
                if (result is DataResult.Failure) result.showErrorMessage(true)
                // A connectivity error stops the submit; success and close are not posted.
                if (result.isConnectivityError) {
                    loadingIndicator.hide()
                    return@launch
                }
            }
            loadingIndicator.hide()
            _submitSuccess.postValue(Event(Unit))
            _navClose.postValue(Event(Unit))
        }
    }

}
