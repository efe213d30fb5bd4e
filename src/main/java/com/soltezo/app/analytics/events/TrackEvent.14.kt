package com.soltezo.app.analytics.events

/**
 * Every subtype is nested here, so a `when` over TrackEvent can be exhaustive without an else
 * branch.
 */
sealed class TrackEvent {

    /* Automatic Cleanup Inactive Order Enablement Flow*/
    /* Screen Viewed */
    data class TrackAutomaticCleanupInactiveOrderEnablementScreenViewed(
        val settingEnablement: ToggleType
    ) : TrackEvent() {
        /**
         * This is a body property, not a constructor one, so the generated hashCode and toString
         * would leave it out. It is always 7, so the generated equals, which also ignores it,
         * still agrees with the custom hashCode.
         */
        val settingInactiveDay : Int = 7
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built on first read and then cached. The fields are vals, so the map stays valid for the
         * life of the instance.
         */
        override val params: Map<String, String> by lazy { screenViewedParams(this) }

        // settingInactiveDay is part of the hash code and string form
        override fun hashCode(): Int {
            // With the constant 7 this is always 217, so the result is 217 plus the hash of
            // settingEnablement.
            val result = settingInactiveDay.hashCode() * 31
            return settingEnablement.hashCode() + result
        }

        override fun toString(): String =
            "TrackAutomaticCleanupInactiveOrderEnablementScreenViewed(settingInactiveDay=$settingInactiveDay, settingEnablement=$settingEnablement)"
    }

    /* Button Tapped */
    data class TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(
        val screenName: AutomaticCleanupScreenName,
        val screenType: ScreenType,
        val enablementCtaType: ToggleType,
        val tappedArea: PopupTappedAreaType
    ) : TrackEvent() {
        /**
         * Always 7 and outside the constructor, so copy cannot change it. The overrides below add
         * it in place.
         */
        val settingInactiveDay : Int = 7
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { automaticCleanupEnablementButtonTappedParams(this) }

        // settingInactiveDay is part of the hash code and string form
        override fun hashCode(): Int {
            // Fields are folded in constructor order with settingInactiveDay placed after
            // screenType, the same order toString prints them.
            var result = screenName.hashCode()
            result = result * 31 + screenType.hashCode()
            result = result * 31 + settingInactiveDay.hashCode()
            result = result * 31 + enablementCtaType.hashCode()
            return result * 31 + tappedArea.hashCode()
        }

        override fun toString(): String =
            "TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(screenName=$screenName, screenType=$screenType, settingInactiveDay=$settingInactiveDay, enablementCtaType=$enablementCtaType, tappedArea=$tappedArea)"
    }

    /* Popup Viewed */
    object TrackAutomaticCleanupInactiveOrderEnablementPopupViewed : TrackEvent() {
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * One shared instance, so this map is built at most once per process.
         */
        override val params: Map<String, String> by lazy { popupViewedParams() }
    }

    data class TrackAutomaticCleanupOrderDisplay(
        val orderId: String
    ) : TrackEvent() {
        override val name = "Track-AutomaticCleanup-Order-Display"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { orderDisplayParams(this) }
    }

    data class TrackAutomaticCleanupOrderHidden(
        val orderId: String
    ) : TrackEvent() {
        override val name = "Track-AutomaticCleanup-Order-Hidden"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { orderHiddenParams(this) }
    }

    data class TrackEngageProductRecommendationCarouselViewed(
            val screenName : EngageParentView,
            val merchantId : String,
            val recommendationCount : Int,
            val merchantName: String,
            val orderId : String,
            val shipmentIdList : List<String>,
            val shippingStatusList : List<String>,
            val shipmentCount: Int
    ) : TrackEvent()  {
        override val name = "Track-Engage-ProductRecommendation-Carousel-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { productRecommendationCarouselParams(this) }
    }

    data class TrackEngageCallToActionButtonViewed(
        val screenName: EngageParentView,
        val merchantId : String
    ) : TrackEvent() {
        override val name = "Track-Engage-CallToAction-Button-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { engageCallToActionButtonParams(this) }
    }

    /**
     * details may be null.
     */
    data class TrackArmorPiercerServicesOperationSignInFailed(
        val reason: ArmorPiercerFailReason,
        val details: String?
    ) : TrackEvent() {
        override val name = "Track-ArmorPiercer-ServicesOperation-SignIn-Failed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { armorPiercerSignInFailedParams(this) }
    }

    object TrackArmorPiercerServicesOperationSignInSucceeded : TrackEvent() {
        override val name = "Track-ArmorPiercer-ServicesOperation-SignIn-Succeeded"
        override val category = EventCategory.OTHER
    }

}
