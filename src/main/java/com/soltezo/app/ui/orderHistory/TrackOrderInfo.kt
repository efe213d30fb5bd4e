package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.database.model.OrderInfo

/**
 * Fire the EDD + PPP impression events for a single order card.
 *
 * - EDD impression: fire `trackEDDViewedEventsForShipmentList` for the whole order
 * - PPP eligibility impression: fired when [shouldTrackPPPEligibilityBannerViewedonOrderHistory] is true
 * - PPP protected impression: fired when [OrderInfo.isProtected] is true,
 *   attributed to the channel ([ProtectPurchaseChannel.MOBILE_IN_APP] when a
 *   post-purchase protect record is attached, else [ProtectPurchaseChannel.MERCHANT]).
 */
internal fun OrderHistoryViewModel.trackOrderInfo(
    orderInfo: OrderInfo,
    shouldTrackPPPEligibilityBannerViewedonOrderHistory: Boolean,
) {
    // There is no dedupe here. Every call fires again, so the caller decides how often a card
    // counts as viewed.
    eddMonitoring.trackEDDViewedEventsForShipmentList(
        shipments = orderInfo.shipments,
        screen = EDDScreen.ORDER_HISTORY,
    )
    val orderRecord = orderInfo.order
    // This check and the isProtected check are independent, so one order can fire both PPP events.
    if (shouldTrackPPPEligibilityBannerViewedonOrderHistory) {
        pppMonitoring.pppEligibilityBannerViewed(
            orderId = orderRecord.id,
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
            screenName = ProtectOrderScreenName.ORDER_HISTORY,
        )
    }
    if (orderInfo.isProtected()) {
        // A protected order without a post-purchase record is attributed to MERCHANT.
        val channel = if (orderInfo.postPurchaseProtectRecord != null) {
            ProtectPurchaseChannel.MOBILE_IN_APP
        } else {
            ProtectPurchaseChannel.MERCHANT
        }
        pppMonitoring.protectedOrderIconViewed(
            screenName = ProtectOrderScreenName.ORDER_HISTORY,
            protectPurchaseChannel = channel,
            orderId = orderRecord.id,
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
        )
    }
}
