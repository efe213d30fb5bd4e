/*
 * Holds the state shared by the add-tracking-info screens and turns named UI states into LiveData
 * updates that the screens observe. setOrderId picks the mode from whether an order id is present,
 * and setState reads that mode to decide which fields and buttons show. createOrder and the
 * addPackageToOrder extension call the order repository, show the loading indicator around the
 * call, and post the outcome. Merchant search results land in merchantInfo and merchantNames.
 */
package com.soltezo.app.ui.addTrackInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.tracker.repositories.MerchantRepository
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.MerchantInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AddTrackInfoSharedViewModel @Inject constructor(
        val dispatchers: CoroutineDispatchProvider,
        val orderRepository: OrderRepository,
        val merchantRepository: MerchantRepository,
        val loadingIndicator: LoadingIndicator,
        val eventManager: EventManager) : ViewModel() {

    enum class MODE {
        ADD_ORDER,
        ADD_TRACKING_NUMBER
    }

    var trackingNumber: String?= null
    var merchantId: String ?= null
    var trackPackageLink: String ?= null
    /**
     * The JvmName renames the generated setter because the property's default setter and the
     * explicit setOrderId(String) below would otherwise compile to the same JVM signature. Callers
     * should use setOrderId so that mode and UI state follow the id.
     */
    @set:JvmName("setOrderIdValue") var orderId = ""
    var mode = MODE.ADD_ORDER
    /**
     * Maps each lowercased merchant title to every search result with that title, and is replaced
     * on each successful merchant search.
     */
    var merchantInfo = mapOf<String, List<MerchantInfo>>()
    var merchantSearchJob: Job? = null

    val _merchantNames = MutableLiveData<List<String>>()
    val merchantNames: LiveData<List<String>> = _merchantNames

    val _displayAmazonTrackInfo = MutableLiveData<Unit>()
    val displayAmazonTrackInfo: LiveData<Unit> = _displayAmazonTrackInfo

    val _displayMerchantField = MutableLiveData<Boolean>()
    val displayMerchantField = _displayMerchantField

    val _displayAmazonTrackInfoIcon = MutableLiveData<Boolean>()
    val displayAmazonTrackInfoIcon : LiveData<Boolean> = _displayAmazonTrackInfoIcon

    val _operationWasSuccessful = MutableLiveData<Event<Boolean>>()
    val operationWasSuccessful: LiveData<Event<Boolean>> = _operationWasSuccessful

    val _displaySuspiciousTrackingNumberDialog = MutableLiveData<Event<Unit>>()
    val displaySuspiciousTrackingNumberDialog : LiveData<Event<Unit>> = _displaySuspiciousTrackingNumberDialog

    val _enableAddPackageButton = MutableLiveData<Event<Boolean>>()
    val enableAddPackageButton : LiveData<Event<Boolean>> = _enableAddPackageButton

    val _amazonTrackLinkError = MutableLiveData<Event<Boolean>>()
    val amazonTrackLinkError: LiveData<Event<Boolean>> = _amazonTrackLinkError

    val _showCloseButton = MutableLiveData<Boolean>()
    val showCloseButton: LiveData<Boolean> = _showCloseButton

    var merchantNameIsEmpty = true
    var trackingInfoIsValid = true

    var merchantName = ""

    /**
     * These are the named UI states accepted by setState. Each one maps to specific LiveData
     * writes and is not stored anywhere.
     */
    sealed class ViewModelState() {
        object AmazonMerchant : ViewModelState()
        object NonAmazonMerchant : ViewModelState()
        object AddTrackingNumber : ViewModelState()
        object TrackLinkInfo : ViewModelState()
        object IncorectTrackingLink : ViewModelState()
        object SuspiciosTrackingNumber : ViewModelState()
        object SubmitEnabled: ViewModelState()
        object EmptyFields: ViewModelState()
        object Success: ViewModelState()
    }

    val routeOrderNumberRegEx = Regex("RT[0-9|a-z|A-Z]{13,20}")
    val validAmazonHosts = setOf("www.amazon.com", "smile.amazon.com")

    fun createOrder(trackingNumber: String, merchantId: String, merchantName: String, trackLink: String?) {
        loadingIndicator.show()
        // The call runs on the io dispatcher, so results leave through postValue, since LiveData
        // allows setting value only on the main thread. The indicator is shown before launch and
        // hidden whether the call succeeds or fails.
        viewModelScope.launch (dispatchers.io) {
            // The merchant name is always sent in lowercase, whatever the user typed.
            val result = orderRepository.createOrder(CreateOrderRequest(trackingNumber, merchantId, merchantName.lowercase(), trackLink))
            loadingIndicator.hide()
            when(result) {
                is DataResult.Success -> _operationWasSuccessful.postValue(Event(result.value))
                is DataResult.Failure -> result.showErrorMessage(true)
            }
        }
    }

    fun setOrderId(value: String) {
        orderId = value
        // An empty id means a new order is being created, so setOrderId("") gives ADD_ORDER and
        // the NonAmazonMerchant state. Any non-empty id switches to adding a number to that
        // existing order.
        mode = if (value.isEmpty()) MODE.ADD_ORDER else MODE.ADD_TRACKING_NUMBER
        val newState = when (mode) {
            MODE.ADD_ORDER -> {
                ViewModelState.NonAmazonMerchant
            }
            MODE.ADD_TRACKING_NUMBER -> {
                ViewModelState.AddTrackingNumber
            }
        }
        setState(newState)
    }

    /**
     * Every state except TrackLinkInfo uses setValue, so this must be called on the main thread.
     * States that change visibility read the current mode, so set the mode through setOrderId
     * first.
     */
    fun setState(newState: ViewModelState) {
        when (newState) {
            ViewModelState.AmazonMerchant -> {
                _showCloseButton.value = mode == MODE.ADD_ORDER
                _displayMerchantField.value = mode == MODE.ADD_ORDER
                _displayAmazonTrackInfoIcon.value = true
            }
            // Unlike AmazonMerchant and AddTrackingNumber, this state leaves the close button as
            // it was.
            ViewModelState.NonAmazonMerchant -> {
                _displayMerchantField.value = mode == MODE.ADD_ORDER
                _displayAmazonTrackInfoIcon.value = false
            }
            // In ADD_TRACKING_NUMBER mode this hides both the close button and the merchant field.
            // It differs from AmazonMerchant only in turning the track-info icon off.
            ViewModelState.AddTrackingNumber -> {
                _showCloseButton.value = mode == MODE.ADD_ORDER
                _displayMerchantField.value = mode == MODE.ADD_ORDER
                _displayAmazonTrackInfoIcon.value = false
            }
            ViewModelState.TrackLinkInfo -> {
                _displayAmazonTrackInfo.postValue(Unit)
            }
            ViewModelState.IncorectTrackingLink -> {
                _amazonTrackLinkError.value = Event(true)
            }
            ViewModelState.SuspiciosTrackingNumber -> {
                _displaySuspiciousTrackingNumberDialog.value = Event(Unit)
            }
            ViewModelState.SubmitEnabled -> {
                _enableAddPackageButton.value = Event(true)
            }
            ViewModelState.EmptyFields -> {
                _enableAddPackageButton.value = Event(false)

            }
            ViewModelState.Success -> {
                _operationWasSuccessful.value = Event(true)
            }
        }
    }
}
