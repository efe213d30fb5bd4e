package com.soltezo.app.analytics.events

/**
 * Each event carries a fixed name, a category and a flat map of String keys to String values.
 */
sealed class TrackEvent {

    data class TrackMapShipmentPopupViewed(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val openedVia: ShipmentPopupOpeningMethod,
        val merchant: String,
        val merchantId: String,
        val orderId: String,
        val isProtected: Boolean,
        val isCarbon: Boolean,
        val isShared: Boolean,
        val estimatedDeliveryDisplayed: Boolean,
        val status: ShippingStatusTypeValues
    ) : TrackEvent() {
        override val name = "Track-Map-Shipment-Popup-Viewed"
        override val category = EventCategory.NAVIGATION

        /**
         * The map is built on first read and then reused. This works because every field is an
         * immutable val. Booleans are sent as "true" or "false".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.eventName,
                "screenType" to screenType.eventName,
                "openedVia" to openedVia.eventText,
                "merchant" to merchant,
                "merchantId" to merchantId,
                "orderId" to orderId,
                "isProtected" to isProtected.toString(),
                "isCarbon" to isCarbon.toString(),
                "isShared" to isShared.toString(),
                "estimatedDeliveryDisplayed" to estimatedDeliveryDisplayed.toString(),
                "status" to status.eventText
            )
        }
    }


    data class TrackMapStackedPinsTapped(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val shipmentsAvailable: Int
    ) : TrackEvent() {
        override val name = "Track-Map-Stacked-Pins-Tapped"
        override val category = EventCategory.OTHER

        /**
         * The count is sent as its decimal text, so 3 becomes "3".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.eventName,
                "screenType" to screenType.eventName,
                "shipmentsAvailable" to shipmentsAvailable.toString()
            )
        }
    }

    data class TrackMapStackedShipmentsButtonTapped(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String
    ) : TrackEvent() {
        override val name = "Track-Map-StackedShipments-Button-Tapped"
        override val category = EventCategory.OTHER

        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.eventName,
                "screenType" to screenType.eventName,
                "orderId" to orderId,
                "merchantId" to merchantId
            )
        }
    }

    data class TrackOrderDetailsShipmentSupportButtonTapped(
        val orderId: String,
        val shipmentCount: Int,
        val shipmentIdList: List<String>,
        val shipmentStatusList: List<String>,
        val carrierName: String?,
        val navigatingTo: ShipmentSupportNavigationValues,
        val navigatingUrl: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {
        override val name = "Track-OrderDetails-ShipmentSupport-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * Spaces are stripped from each id and status before the list is joined into one bracketed
         * string. For example, ids ["AB 12", "C3"] become "[AB12,C3]", and an empty list gives
         * "[]". Values that differ only by spaces end up identical. A null carrierName is sent as
         * "".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "orderId" to orderId,
                "shipmentCount" to shipmentCount.toString(),
                "shipmentIdList" to shipmentIdList.joinToString(separator = ",", prefix = "[", postfix = "]") { it.replace(" ", "") },
                "shipmentStatusList" to shipmentStatusList.joinToString(separator = ",", prefix = "[", postfix = "]") { it.replace(" ", "") },
                "carrierName" to (carrierName?.toString() ?: ""),
                "navigatingTo" to navigatingTo.eventText,
                "navigatingUrl" to navigatingUrl,
                "merchantId" to merchantId,
                "merchantName" to merchantName
            )
        }
    }

    data class TrackOrderDetailsShippingStatusUpdateButtonTapped(
        val action: ShippingStatusUpdateAction,
        val orderId: String,
        val shipmentId: String?,
        val shipmentStatus: String?,
        val eddEndDeltaToViewTime: Int?
    ) : TrackEvent() {
        override val name = "Track-OrderDetails-ShippingStatusUpdate-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * A null shipmentId, shipmentStatus or eddEndDeltaToViewTime is sent as an empty string,
         * so a missing value and an empty one look the same in the params.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "action" to action.eventText,
                "orderId" to orderId,
                "shipmentId" to (shipmentId?.toString() ?: ""),
                "shipmentStatus" to (shipmentStatus?.toString() ?: ""),
                "eddEndDeltaToViewTime" to (eddEndDeltaToViewTime?.toString() ?: "")
            )
        }
    }
}
