/*
 * Backs a web-view purchase screen for order protection, built from navigation arguments read
 * lazily from the SavedStateHandle. Creating it tracks a screen-view event with the premium in
 * cents. On success it saves a protection record, posts a confirmation event and tracks a popup
 * event. On a web-view error it posts an offline event only when the device is disconnected.
 */
package com.soltezo.app.ui.protect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepository
import com.soltezo.app.util.PostPurchaseProtectMonitoring

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StripeWebViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val handle: SavedStateHandle,
    val postPurchaseProtectRepository: PostPurchaseProtectRepository,
    private val pppMonitoring: PostPurchaseProtectMonitoring,
    val getTypeformClaimUrl: GetTypeformClaimUrlUseCase,
) : ViewModel() {

    /**
     * Parsed on first access; the init block is that first access, so the arguments must be in the
     * handle when the view model is created.
     */
    val args by lazy { StripeWebFragmentArgs.fromSavedStateHandle(handle) }

    /**
     * valueOf throws IllegalArgumentException if args.protectValue names no enum constant; lazy,
     * so it is parsed once and reused.
     */
    val protectValue by lazy {
        ProtectBottomSheetViewModel.ProtectValues.valueOf(args.protectValue)
    }

    private val _offlineError = MutableLiveData<Event<Unit>>()
    val offlineError: MutableLiveData<Event<Unit>> = _offlineError

    val _popBack = MutableLiveData<Event<Unit>>()
    val popBack: MutableLiveData<Event<Unit>> = _popBack

    private val _showConfirmation = MutableLiveData<Event<Unit>>()
    val showConfirmation: MutableLiveData<Event<Unit>> = _showConfirmation

    /**
     * Runs at construction, which forces args to be parsed; the premium goes out as its cent value
     * converted to a string.
     */
    init {
        pppMonitoring.eventManager.track(
            TrackEvent.ProtectInAppProtectProtectionPaymentScreenViewed(
                args.orderId,
                args.merchantId,
                args.merchantName,
                ProtectBottomSheetViewModel.ProtectValues.valueOf(args.protectValue).premiumCent.toString()
            )
        )
    }

    /**
     * Work runs in viewModelScope, so it is cancelled if the view model is cleared before it
     * finishes.
     */
    fun handleSuccessfulPurchase(sourceId: String, claimUrl: String) {
        viewModelScope.launch {
            val pppRecord = PostPurchaseProtectRecord(
                args.orderId,
                protectValue.coverageAmount,
                sourceId,
                args.routeOrderId,
                false
            )

            // The save runs before the confirmation is posted; if it throws, neither the
            // confirmation nor the tracking event follows.
            postPurchaseProtectRepository.savePostPurchaseProtectRecord(pppRecord)
            _showConfirmation.postValue(Event(Unit))

            pppMonitoring.eventManager.track(
                TrackEvent.ProtectInAppProtectProtectionPurchaseConfirmationPopupViewed(
                    args.orderId,
                    args.merchantId,
                    args.merchantName,
                    protectValue.premiumCent.toString(),
                    sourceId,
                    claimUrl,
                    args.merchantOrderNumber
                )
            )
        }
    }

    fun handleWebViewError() {
        viewModelScope.launch {
            // When the device is connected, the error is ignored and nothing is posted.
            if (!connectivity.isConnected()) {
                _offlineError.postValue(Event(Unit))
            }
        }
    }
}
