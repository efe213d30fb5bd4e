package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.discover.engage.EngageMonitoring

class EngageCarouselViewedCallback(
    private val receiver: EngageMonitoring
): Function7<EngageParentView, String, Int, String, String, List<*>?, List<*>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        screenName: EngageParentView,
        merchantId: String,
        recommendationCount: Int,
        merchantName: String,
        orderId: String,
        shipmentIdList: List<*>?,
        shippingStatusList: List<*>
    ) {
        // These casts are unchecked, so list elements are not verified at runtime. A null
        // shipmentIdList is sent as an empty list.
        receiver.trackEngageProductCarouselViewed(
            screenName, merchantId, recommendationCount, merchantName, orderId,
            shipmentIdList.orEmpty() as List<String>, shippingStatusList as List<String>
        )
    }
}
