/*
 * Builds analytics events for the product recommendation feature and passes each one to the
 * injected EventManager. Tap events and product-view events carry a string map built by
 * makeAnalyticMap. The call-to-action view and the carousel view are sent as typed event objects
 * instead. The instance remembers which product ids it has already reported, so a product-view
 * event is sent at most once per id for the life of this object. The methods can be called in any
 * order.
 */
package com.soltezo.app.ui.discover.engage

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class EngageMonitoring @Inject constructor(
    val eventManager: EventManager,
) {
    /**
     * Holds every productId that trackEngageProductRecommendationViewed has reported; it only
     * grows and is never cleared here, so each lookup scans the whole list.
     */
    private val productIdsViewed = ArrayList<String>()

    companion object {
        @JvmStatic
        fun makeAnalyticMap(
            productId: String?,
            merchantName: String?,
            merchantId: String?,
            orderId: String?,
            accessPoint: EngageAccessPoint?,
        ): LinkedHashMap<String, String> {
            // LinkedHashMap keeps insertion order, so keys come out as merchantName, productId,
            // merchantId, orderId, accessPoint; a null argument leaves its key out entirely.
            val map = LinkedHashMap<String, String>()
            merchantName?.let { map["merchantName"] = it }
            productId?.let { map["productId"] = it }
            merchantId?.let { map["merchantId"] = it }
            orderId?.let { map["orderId"] = it }
            // Stores the access point's value string rather than the enum constant itself.
            accessPoint?.let { map["accessPoint"] = it.value }
            return map
        }
    }

    fun trackEngageCTATapped(
        merchantId: String,
        merchantName: String,
        orderId: String,
        accessPoint: EngageAccessPoint,
    ) {
        // productId is null here, so this map has only four keys: merchantName, merchantId,
        // orderId and accessPoint.
        val tapped = TrackEvent.Tapped(
            action = TappedAction.ENGAGE_PRODUCT_RECOMMENDATION_ICON,
            customParams = makeAnalyticMap(
                productId = null,
                merchantName = merchantName,
                merchantId = merchantId,
                orderId = orderId,
                accessPoint = accessPoint,
            ),
        )
        eventManager.track(tapped)
    }

    fun trackEngageCTAViewed(
        parentView: EngageParentView,
        merchantId: String,
    ) {
        eventManager.track(
            TrackEvent.TrackEngageCallToActionButtonViewed(
                screenName = parentView,
                merchantId = merchantId,
            )
        )
    }

    fun trackEngageProductCarouselViewed(
        screenName: EngageParentView,
        merchantId: String,
        index: Int,
        merchantName: String,
        orderId: String,
        shipmentIdList: List<String>,
        shippingStatusList: List<String>,
    ) {
        eventManager.track(
            TrackEvent.TrackEngageProductRecommendationCarouselViewed(
                screenName = screenName,
                merchantId = merchantId,
                recommendationCount = index,
                merchantName = merchantName,
                orderId = orderId,
                shipmentIdList = shipmentIdList,
                shippingStatusList = shippingStatusList,
                shipmentCount = shipmentIdList.size,
            )
        )
    }

    fun trackEngageProductRecommendationViewed(
        productId: String,
        merchantId: String,
        merchantName: String,
        orderId: String,
        accessPoint: EngageAccessPoint,
    ) {
        // A second call with the same productId sends nothing, even when the merchant, order or
        // access point differ from the first call.
        if (productIdsViewed.contains(productId).not()) {
            productIdsViewed.add(productId)
            val event = TrackEvent.ViewScreen(
                screen = ScreenViewed.ENGAGE_PRODUCT_RECOMMENDATION_VIEWED,
                customParams = makeAnalyticMap(
                    productId = productId,
                    merchantName = merchantName,
                    merchantId = merchantId,
                    orderId = orderId,
                    accessPoint = accessPoint,
                ),
            )
            eventManager.track(event = event)
        }
    }

    fun trackEngageProductTapped(
        productId: String,
        merchantId: String,
        merchantName: String,
        orderId: String,
        accessPoint: EngageAccessPoint,
    ) {
        // Unlike product views, product taps are not deduplicated, so every call sends an event.
        val tapped = TrackEvent.Tapped(
            action = TappedAction.ENGAGE_PRODUCT_RECOMMENDATION,
            customParams = makeAnalyticMap(
                productId = productId,
                merchantName = merchantName,
                merchantId = merchantId,
                orderId = orderId,
                accessPoint = accessPoint,
            ),
        )
        eventManager.track(tapped)
    }
}
