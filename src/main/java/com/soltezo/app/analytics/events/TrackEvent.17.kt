package com.soltezo.app.analytics.events

// Analytics events for the pizza tracker drawer, tracking drawer actions, screen views and
// year-in-review sharing.
sealed class TrackEvent {
    abstract val name: String
    abstract val category: EventCategory
    /**
     * Events that declare no parameters of their own, such as the two objects below, report an
     * empty map.
     */
    open val params: Map<String, String>
        get() = emptyMap()

    /**
     * In these data classes, equality, hashCode and toString use only constructor fields. Name,
     * category and params declared in the body are left out.
     */
    data class ViewScreen(
        val screen: ScreenViewed,
        val customParams: Map<String, String>?,
    ) : TrackEvent() {
        override val name: String = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        // Built on first read and then cached for this instance. Kotlin's default lazy is
        // synchronized, so concurrent readers get the same map.
        override val params by lazy { viewScreenParams(screen, customParams) }
    }

            data class TrackPizzaTrackerDrawerOpened(
                val openMethod: TrackOpenCloseMethod,
            ) : TrackEvent() {
                override val name: String = "Track-PizzaTracker-Drawer-Opened"
                override val category = EventCategory.OTHER
                override val params by lazy { drawerOpenedParams(openMethod) }
            }

            data class TrackPizzaTrackerSortButtonTapped(
                val sort_type: SortType,
                val drawerCellCount: Int,
            ) : TrackEvent() {
                override val name: String = "Track-PizzaTracker-Sort-Button-Tapped"
                override val category = EventCategory.OTHER
                override val params by lazy { sortButtonTappedParams(sort_type, drawerCellCount) }
            }

            data class TrackPizzaTrackerSortMenuOptionTapped(
                val sort_type: SortType,
                val drawerCellCount: Int,
            ) : TrackEvent() {
                override val name: String = "Track-PizzaTracker-Sort-MenuOption-Tapped"
                override val category = EventCategory.OTHER
                override val params by lazy { sortMenuOptionTappedParams(sort_type, drawerCellCount) }
            }

            data class TrackTrackingDrawerMarkAsDeliveredButtonTapped(
                val merchant: String?,
                val merchantId: String?,
                val orderId: String
            ) : TrackEvent() {
                override val name: String = "Track-TrackingDrawer-MarkAsDelivered-Button-Tapped"
                override val category = EventCategory.OTHER
                override val params by lazy {
                    markAsDeliveredParams(merchant, merchantId, orderId)
                }
            }

            data class TrackTrackingDrawerRemoveShipmentButtonTapped(
                val merchant: String?,
                val merchantId: String?,
                val orderId: String
            ) : TrackEvent() {
                override val name: String = "Track-TrackingDrawer-RemoveShipment-Button-Tapped"
                override val category = EventCategory.OTHER
                override val params by lazy {
                    removeShipmentParams(merchant, merchantId, orderId)
                }
            }

    data class UnmarkAsDelivered(
        val orderId: String,
        val shipmentId: String?,
        val merchantName: String?,
        val baseShippingStatus: String?,
    ) : TrackEvent() {
        override val name: String = "Unmark as Delivered"
        override val category = EventCategory.OTHER
        /**
         * The builder gets the whole event. Because it is lazy, it runs only after construction,
         * so every field it reads is already set.
         */
        override val params by lazy { unmarkAsDeliveredParams(this) }
    }

    /**
     * A single shared instance with no parameters, so every copy event is the same object.
     */
    object TrackingCopied : TrackEvent() {
        override val name: String = "Tracking Number Copied"
        override val category: EventCategory = EventCategory.OTHER
    }

    object YearInReviewShareSheetAppear : TrackEvent() {
        override val name: String = "YiR Share Sheet Appear"
        override val category: EventCategory = EventCategory.OTHER
    }

    data class YearInReviewShareCompleted(
        val platform: String,
        val page: String,
    ) : TrackEvent() {
        override val name: String = "YiR Share Completed"
        override val category: EventCategory = EventCategory.OTHER
        override val params by lazy { shareCompletedParams(platform, page) }

    }

}
