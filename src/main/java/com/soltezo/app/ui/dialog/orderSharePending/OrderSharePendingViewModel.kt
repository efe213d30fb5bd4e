/*
 * Lets a recipient's shared-order access be granted or not, and reports the tap to analytics.
 * approveOrRejectOrderShare first sends the tap event, which is sent at most once per ViewModel
 * instance, and then starts a coroutine on the IO dispatcher. That coroutine shows the loading
 * indicator, calls the repository update, hides the indicator and posts an Event on popBack so
 * observers learn the update has returned.
 */
package com.soltezo.app.ui.dialog.orderSharePending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.OrderShareDetailsPendingApprovalState
import com.soltezo.app.tracking.TappedAction
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.core.utils.LoadingIndicator

import kotlinx.coroutines.launch

class OrderSharePendingViewModel(
    private val orderRepository: OrderRepository,
    private val dispatchers: CoroutineDispatchers,
    private val loadingIndicator: LoadingIndicator,
    private val eventManager: EventManager,
) : ViewModel() {
    private val _popBack = MutableLiveData<Event<Unit>>()
    val popBack: LiveData<Event<Unit>> = _popBack

    fun approveOrRejectOrderShare(orderId: String, recipientCustomerId: String, isApproved: Boolean) {
        // Approval maps to the GRANTED state value and rejection to HIDDEN; this runs before the
        // coroutine starts, so the event goes out however the update ends.
        triggerOrderShareDetailsPendingTappedAction(
            state = if (isApproved) {
                OrderShareDetailsPendingApprovalState.GRANTED.value
            } else {
                OrderShareDetailsPendingApprovalState.HIDDEN.value
            }
        )
        viewModelScope.launch(dispatchers.io) {
            loadingIndicator.show()
            // hide and the popBack post run only after this call returns normally.
            orderRepository.updateSharedOrderAccess(
                orderId,
                recipientCustomerId,
                isApproved
            )
            loadingIndicator.hide()
            // postValue is used because this coroutine runs on the IO dispatcher, off the main
            // thread.
            _popBack.postValue(Event(Unit))
        }
    }

    /**
     * Once set, later approve or reject calls still update the repository but send no further tap
     * event.
     */
    private var eventTracked = false

    fun triggerOrderShareDetailsPendingTappedAction(state: String) {
        if (!eventTracked) {
            eventTracked = true
            eventManager.track(
                TrackEvent.Tapped(
                    TappedAction.ORDER_SHARE_DETAILS_PENDING.value,
                    mutableMapOf(
                        "state" to state,
                    )
                )
            )
        }
    }
}
