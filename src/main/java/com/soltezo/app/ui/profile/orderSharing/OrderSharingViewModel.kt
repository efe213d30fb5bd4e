/*
 * Turns fetched orders with pending share permissions into a sorted list of rows and publishes it
 * to the screen as a one-shot event. Refreshing on resume and refreshing after a successful
 * approve or reject both run the same update. The loading indicator is shown before that update
 * and hidden once it returns.
 */
package com.soltezo.app.ui.profile.orderSharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.launch

class OrderSharingViewModel(
    private val orderRepository: OrderRepository,
    val dispatchers: CoroutineDispatchers,
    private val loadingIndicator: LoadingIndicator,
    private val eventManager: EventManager
) : ViewModel() {

    /**
     * Each publish wraps a fresh list in a new Event; postValue can be called from whatever thread
     * the repository call resumes on.
     */
    private val _pendingShares: MutableLiveData<Event<List<PendingSharedOrder>>> = MutableLiveData()
    val pendingShares: LiveData<Event<List<PendingSharedOrder>>> = _pendingShares

    /**
     * Flattens every pending permission of every fetched order into one row, so two orders with
     * two and one pending permissions give three rows. A null or empty fetch publishes an empty
     * list.
     */
    suspend fun updatePendingSharedOrders() {
        val pendingOrders = orderRepository.fetchPermissionsPendingOrders()
        if (!pendingOrders.isNullOrEmpty()) {
            val mappedValue = mutableListOf<PendingSharedOrder>()
            for (orderInfo in pendingOrders) {
                // Only permissions that still await a decision
                val pendingPermissions = orderInfo.order.permissions.filter { it.pendingExpirationDate != null }
                for (permission in pendingPermissions) {
                    val pendingSharedOrder = PendingSharedOrder(
                        permission.recipientName,
                        permission.recipientCustomerId,
                        orderInfo.order.id,
                        orderInfo.merchant.name,
                        permission.createdOn
                    )

                    mappedValue.add(pendingSharedOrder)
                }
            }

            // Sorts newest createdOn first, skipping the sort for zero or one row, where the order
            // cannot change.
            if (mappedValue.size > 1) {
                mappedValue.sortByDescending { listItem ->
                    listItem.createdOn
                }
            }

            // toList hands observers a separate list from the mutable one built above.
            _pendingShares.postValue(Event(mappedValue.toList()))
        } else {
            _pendingShares.postValue(Event(emptyList()))
        }
    }

    fun approveOrRejectOrderShare(orderId: String, recipientCustomerId: String, isApproved: Boolean) {
        viewModelScope.launch {
            loadingIndicator.show()
            // Reloads the list only when the repository reports the update succeeded; otherwise
            // the shown rows stay as they were.
            if (orderRepository.updateSharedOrderAccess(orderId, recipientCustomerId, isApproved)) {
                updatePendingSharedOrders()
            }

            loadingIndicator.hide()
        }
    }

    /**
     * Reloads on every resume, with the indicator visible while the fetch runs.
     */
    fun handleOnResume() {
        viewModelScope.launch {
            loadingIndicator.show()
            updatePendingSharedOrders()
            loadingIndicator.hide()
        }
    }
}
