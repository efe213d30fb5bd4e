/*
 * Forwards an engage product carousel view to trackEngageProductCarouselViewed on the receiver,
 * passing all seven arguments unchanged and in the same order. The receiver must be an
 * EngageMonitoring.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.discover.engage.EngageMonitoring

class OrderHistoryEngageCarouselCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function7<EngageParentView, String, Int, String, String, List<@JvmSuppressWildcards String>, List<@JvmSuppressWildcards String>, Unit> {
    override fun invoke(
        screenName: EngageParentView,
        merchantId: String,
        index: Int,
        merchantName: String,
        orderId: String,
        shipmentIdList: List<@JvmSuppressWildcards String>,
        shippingStatusList: List<@JvmSuppressWildcards String>
    ) {
        (receiver as EngageMonitoring).trackEngageProductCarouselViewed(
            screenName,
            merchantId,
            index,
            merchantName,
            orderId,
            shipmentIdList,
            shippingStatusList
        )
    }
}
