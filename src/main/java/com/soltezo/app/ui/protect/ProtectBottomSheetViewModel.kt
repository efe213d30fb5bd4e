package com.soltezo.app.ui.protect

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.ProtectNavGraphDirections.ToOrderSummaryNavGraph
import com.soltezo.app.ProtectNavGraphDirections.ToStripeWebFragment
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ProtectCTAType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProtectBottomSheetViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val pppMonitoring: PostPurchaseProtectMonitoring,
    private val eventManager: EventManager,
    private val eligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Protection tiers. No source in the app (API, order data, flags) supplies them: these are placeholders (coverage and
     * premium in dollars and cents), each paid through the test checkout address that StripeWebFragment names.
     */
    enum class ProtectValues(
        val coverageAmount: String,
        val price: String,
        val coverageCent: Int,
        val premiumCent: Int,
        val baseStripeUrl: String,
    ) {
        COVERAGE_100("100", "2", 10000, 200, "https://buy.stripe.com/test_fZecQQcQAe780y46oo"),
        COVERAGE_250("250", "5", 25000, 500, "https://buy.stripe.com/test_fZecQQcQAe780y46oo"),
        COVERAGE_500("500", "9", 50000, 900, "https://buy.stripe.com/test_fZecQQcQAe780y46oo"),
    }

    data class BasePPPEventInfo(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
    )

    val args: ProtectBottomSheetArgs = ProtectBottomSheetArgsLoader(this).invoke()
    val protectOptions: List<ProtectValues> = ProtectValues.entries

    val _uiState = MutableStateFlow(ProtectBottomSheetUiState(null, protectOptions.firstOrNull(), true))
    val uiState: StateFlow<ProtectBottomSheetUiState> = _uiState
    val _showNoLongerEligiblePopup = MutableStateFlow<Unit?>(null)
    val showNoLongerEligiblePopup: StateFlow<Unit?> = _showNoLongerEligiblePopup
    val _navClose = MutableStateFlow<Unit?>(null)
    val navClose: StateFlow<Unit?> = _navClose
    val _navigation = MutableStateFlow<NavDirections?>(null)
    val navigation: StateFlow<NavDirections?> = _navigation
    val _showStripe = MutableSharedFlow<Int>()
    val showStripe = _showStripe
    var isPurchasing = false

    val baseEventInfo: BasePPPEventInfo
        get() {
            val info = _uiState.value.orderInfo
            return BasePPPEventInfo(
                orderId = args.orderId,
                merchantId = info?.merchant?.id ?: "",
                merchantName = info?.merchant?.name ?: "",
                orderValue = info?.order?.items?.mapNotNull { it.price }?.sum()?.toString() ?: "",
                protectionOptionUsd = protectOptions.map { it.coverageAmount },
                premiumFeeOptionUsd = protectOptions.map { it.price },
            )
        }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch { fetchOrderAndUpdate() }
    }

    fun isPostPurchaseProtectEligible(orderInfo: OrderInfo) = eligibilityUseCase(orderInfo)

    fun fireViewedEvent(orderInfo: OrderInfo) {
        val info = baseEventInfo
        eventManager.track(
            TrackEvent.ProtectInAppProtectProtectionPurchaseDetailsDrawerViewed(
                orderId = info.orderId,
                merchantId = orderInfo.merchant.id,
                merchantName = orderInfo.merchant.name,
                hourRemainingToPurchase = getHoursRemainingToPurchase(orderInfo),
                orderValue = info.orderValue,
                protectionOptionUsd = info.protectionOptionUsd,
                premiumFeeOptionUsd = info.premiumFeeOptionUsd,
                preSelectedProtectionOptionUsd = _uiState.value.selectedProtectionValue?.coverageAmount.orEmpty(),
            )
        )
    }

    fun handleTermsClick(label: String) = fireInfoEvent(label, ProtectCTAType.TEXT_LINK)

    fun fireInfoIconClickedEvent(label: String) = fireInfoEvent(label, ProtectCTAType.ICON)

    private fun fireInfoEvent(label: String, type: ProtectCTAType) {
        val selected = _uiState.value.selectedProtectionValue
        pppMonitoring.pppInfoExplanationButtonClicked(
            baseEventInfo, getHoursRemainingToPurchase(_uiState.value.orderInfo), selected?.coverageAmount.orEmpty(), selected?.price.orEmpty(), label, type,
        )
    }

    fun showOrderInfo(order: OrderInfo) {
        _navigation.value = ToOrderSummaryNavGraph(order.order.id, OrderDetailsViewMethod.PROTECT_PURCHASE_PAGE)
    }

    fun handleProtectionAmountSelected(value: ProtectValues) {
        _uiState.update { it.copy(selectedProtectionValue = value) }
    }

    fun updatePurchasing() {
        isPurchasing = true
    }

    fun setProtectOption(value: ProtectValues) {
        val info = _uiState.value.orderInfo ?: return
        _navigation.value = ToStripeWebFragment(
            info.order.id,
            info.order.routeOrderNumber ?: "",
            value.toString(),
            info.merchant.id,
            info.merchant.name,
            info.order.orderNumber ?: "",
            info.shipments.firstNotNullOfOrNull { it.trackingNumber?.takeIf { n -> n.isNotBlank() } } ?: "",
        )
    }

    fun finishActivity() {
        _navClose.value = Unit
    }

    companion object {
        fun getHoursRemainingToPurchase(orderInfo: OrderInfo?): Int =
            ((orderInfo?.order?.getRemainingPPPEligibilityTime() ?: 0L) / 3600).toInt()
    }
}

internal suspend fun handlePayButtonClicked(
    model: ProtectBottomSheetViewModel,
    protectValue: ProtectBottomSheetViewModel.ProtectValues,
) = model.emitStripeFor(protectValue)
