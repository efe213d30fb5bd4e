package com.soltezo.app.analytics.events

/**
 * Each event supplies a hyphenated name, a category and a params map whose values are all strings,
 * so numbers and booleans are converted with toString().
 */
sealed class TrackEvent {

    data class TrackOrderSearchSearchResultCardTapped(
        val searchTerm: String,
        val orderId: String,
        val orderDate: String,
        val daysSinceOrderCreation: Int,
        val resultIndex: Int,
        val showMoreTaps: Int
    ) : TrackEvent() {
        override val name =
            "Track-OrderSearch-SearchResult-Card-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built on first access and then reused. Because it is declared in the body, it is not
         * part of the data class's equals, hashCode or copy.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "orderId" to orderId,
                "orderDate" to orderDate,
                "daysSinceOrderCreation" to daysSinceOrderCreation.toString(),
                "resultIndex" to resultIndex.toString(),
                "showMoreTaps" to showMoreTaps.toString()
            )
        }
    }

    data class TrackOrderSearchShowMoreButtonTapped(
        val searchTerm: String,
        val timesTapped: Int
    ) : TrackEvent() {
        override val name =
            "Track-OrderSearch-ShowMore-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "timesTapped" to timesTapped.toString()
            )
        }
    }

    data class TrackOrderSearchSearchIconButtonTapped(
        val screenName: OrderSearchSource
    ) : TrackEvent() {
        override val name =
            "Track-OrderSearch-SearchIcon-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.name
            )
        }
    }

    data class TrackOrderSearchSearchButtonTapped(
        val searchTerm: String
    ) : TrackEvent() {
        override val name =
            "Track-OrderSearch-Search-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf("searchTerm" to searchTerm)
        }
    }

    data class TrackOrderSearchFinalSearchTermSessionAbandon(
        val searchTerm: String,
        val isNavToOrder: Boolean
    ) : TrackEvent() {
        override val name =
            "Track-OrderSearch-FinalSearchTerm-Session-Abandon"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "isNavToOrder" to isNavToOrder.toString()
            )
        }
    }

    data class TrackOrderHistoryOrderHistoryScreenViewed(
        val amazonHeroDisplayed: Boolean?,
        val amazonSignInCtaVisible: Boolean?
    ) : TrackEvent() {
        override val name =
            "Track-OrderHistory-OrderHistory-Screen-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            // Both flags are nullable, so a null is sent as the literal string "null" rather than
            // being omitted. These keys are snake_case, unlike the camelCase keys of the other
            // events.
            mapOf(
                "amazon_order_history_hero_displayed" to amazonHeroDisplayed.toString(),
                "amazon_link_sign_in_cta_visible" to amazonSignInCtaVisible.toString()
            )
        }
    }

    data class TrackOrderRenamingRenameOrderSaveButtonTapped(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val renamedValue: String
    ) : TrackEvent() {
        override val name =
            "Track-OrderRenaming-RenameOrder-SaveButton-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "orderId" to orderId,
                "merchantId" to merchantId,
                "merchantName" to merchantName,
                "renamedValue" to renamedValue
            )
        }
    }

    data class TrackOrdersDetailsTrackingDetailsTrackingNumberTapped(
        val orderId: String,
        val shipmentId: String,
        val shipmentStatus: String,
        val merchantId: String,
        val merchantName: String,
        val courierName: String,
        val navigating: Boolean,
        val screenName: TrackingNumberScreenName
    ) : TrackEvent() {
        override val name =
            "Track-OrdersDetails-TrackingDetails-TrackingNumber-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            // All eight keys are always present. Empty strings are passed through unchanged.
            mapOf(
                "orderId" to orderId,
                "shipmentId" to shipmentId,
                "shipmentStatus" to shipmentStatus,
                "merchantId" to merchantId,
                "merchantName" to merchantName,
                "courierName" to courierName,
                "navigating" to navigating.toString(),
                "screenName" to screenName.toString()
            )
        }
    }

}
