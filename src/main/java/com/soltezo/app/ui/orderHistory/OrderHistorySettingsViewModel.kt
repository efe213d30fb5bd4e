/*
 * Exposes one boolean state for each of three shipping filters, each derived from the repository's
 * shippingFilters flow, and writes the user's toggles back to that repository. Reads and writes
 * are decoupled: persistShippingFilter only adds or removes a filter, and the states change when
 * shippingFilters emits again. A close command is also offered as LiveData of Event.
 */
package com.soltezo.app.ui.orderHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.core.model.Event
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.tracker.model.enums.ShippingFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OrderHistorySettingsViewModel @Inject constructor(
    private val settingRepository: SettingsRepository,
    private val dispatchers: CoroutineDispatchProvider,
    monitoring: OrderHistoryMonitoringImpl
) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is built and keeps going until viewModelScope
     * is cancelled; the value stays false until the first list arrives, and each state collects
     * shippingFilters separately.
     */
    val selectAwaitShipment = AwaitShipmentFilterFlow(settingRepository.shippingFilters)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val selectInTransit = InTransitFilterFlow(settingRepository.shippingFilters)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val selectDelivered = DeliveredFilterFlow(settingRepository.shippingFilters)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    @JvmField val _closeCommand: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeCommand = _closeCommand

    fun persistShippingFilter(shouldShow: Boolean, filter: ShippingFilter) {
        // Runs on the io dispatcher without being awaited, so the caller returns before the add or
        // remove finishes.
        viewModelScope.launch(dispatchers.io) {
            if (shouldShow) {
                settingRepository.addShippingFilter(filter)
            } else {
                settingRepository.removeShippingFilter(filter)
            }
        }
    }
}
