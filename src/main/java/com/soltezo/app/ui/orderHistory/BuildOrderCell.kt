/*
 * Builds the list cell for one order and attaches its tap handlers, so that taps become navigation
 * events on the view model's _navigation. The cell is built from the order, the session flag in
 * the paged state, the view model's UI factory and its eligibility use case. The callbacks are
 * then set on that same instance inside apply, before it is returned. The options tap is the only
 * handler that also sends an analytics event before navigating.
 */
package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.viewModelScope
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentDirections
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown
import kotlinx.coroutines.launch

internal fun OrderHistoryViewModel.buildOrderCell(
    it: OrderInfo,
    pagedOrdersState: GetPagedOrderHistoryUseCase.PagedOrdersState,
): OrderHistoryCell {
    return OrderHistoryCell.from(
        orderInfo = it,
        isSignedIn = pagedOrdersState.hasAmazonSession,
        orderHistoryUIFactory = orderHistoryUIFactory,
        isEngageCarouselOpen = it.order.isEngageOpen,
        isProtectEligibleUseCase = protectEligibilityUseCase,
    ).also { cell ->
        cell.apply {
            // postValue hands the destination to the main thread, so this handler can run on any
            // thread.
            orderClickCallback = { orderId ->
                _navigation.postValue(
                    Event(
                        OrderSummaryComposeFragmentDirections.toOrderSummaryNavGraph(
                            orderId,
                            OrderDetailsViewMethod.ORDER_HISTORY
                        )
                    )
                )
            }
            merchantClickCallback = { merchant ->
                if (!merchant.id.startsWith("cmerch_")) {
                    _navigation.postValue(
                        Event(
                            MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchant.id)
                        )
                    )
                }
            }
            // Sign-in handling is left to the view model, which receives the tapped order.
            signInCallback = { order ->
                handleAmazonSignInClick(order)
            }
            // The tap is tracked before navigating. Navigation runs in viewModelScope, whose
            // main-thread dispatcher allows value to be set directly instead of posted.
            moreInfoCallback = { orderInfo ->
                eventManager.track(
                    TrackEvent.Tapped(TappedAction.ORDER_CARD_OPTIONS, null)
                )
                viewModelScope.launch {
                    // isRouteInsured needs the order to be protected and also to have no shipments
                    // or at least one non-digital one. A protected order with zero shipments gives
                    // true, and a protected order with only DIGITAL shipments gives false.
                    _navigation.value = Event(
                        OrderActionsNavGraphDirections.toOrderActionsNavGraph(
                            orderId = orderInfo.order.id,
                            merchantName = orderInfo.merchant.name,
                            merchantId = orderInfo.merchant.id,
                            openedFrom = ScreenViewed.ORDER_HISTORY,
                            nickname = orderInfo.order.nickname,
                            isMarkAsDeliveredVisible = orderInfo.isMarkAsDeliveredAvailable(),
                            isSharedOrder = orderInfo.order.isShared == true,
                            isRouteInsured = orderInfo.isProtected() &&
                                (
                                    orderInfo.shipments.isEmpty() ||
                                        orderInfo.shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }
                                    ),
                            shipmentId = "",
                            isDelivered = orderInfo.hasDeliveredShipment(),
                            isHomeDelivery = orderInfo.isDeliveryMethodShipToHomeOrUnknown(),
                        )
                    )
                }
            }
        }
    }
}
