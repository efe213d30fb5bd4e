package com.soltezo.app.analytics.events

/**
 * Base for analytics events. Each subclass supplies a fixed event name, a category and, where it
 * has fields, a params map. Equality covers the constructor fields and leaves name, category and
 * params out.
 */
abstract class TrackEvent {

    class OrderShareCompleted(
        val platform: String,
        val merchant: String,
        val sharedFrom: String,
    ) : TrackEvent() {
        override val name = "Order Share Completed"
        override val category = EventCategory.OTHER
        /**
         * The lazy delegate builds the map once, on first read. Later reads return the same map
         * even if the builder would now produce something else.
         */
        override val params by lazy { orderShareCompletedParams(this) }

        /**
         * This follows the data class pattern: two events are equal when every field matches.
         * hashCode must use the same fields, or hashed collections will miss matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareCompleted) return false
            if (platform != other.platform) return false
            if (merchant != other.merchant) return false
            if (sharedFrom != other.sharedFrom) return false
            return true
        }

        /**
         * The fields are combined with a multiplier of 31 in declaration order. Reordering the
         * lines changes the hash but not equality.
         */
        override fun hashCode(): Int {
            var result = platform.hashCode()
            result = 31 * result + merchant.hashCode()
            result = 31 * result + sharedFrom.hashCode()
            return result
        }

        override fun toString(): String =
            "OrderShareCompleted(platform=$platform, merchant=$merchant, sharedFrom=$sharedFrom)"
    }

    class OrderShareSheetAppear(
        val merchant: String,
    ) : TrackEvent() {
        override val name = "Order Share Sheet Appear"
        override val category = EventCategory.OTHER
        override val params by lazy { orderShareSheetAppearParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareSheetAppear) return false
            if (merchant != other.merchant) return false
            return true
        }

        override fun hashCode(): Int {
            return merchant.hashCode()
        }

        override fun toString(): String =
            "OrderShareSheetAppear(merchant=$merchant)"
    }

    class OrderShareStarted(
        val merchant: String,
        val location: OrderShareLocation,
    ) : TrackEvent() {
        override val name = "Order Share Started"
        override val category = EventCategory.OTHER
        override val params by lazy { orderShareStartedParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareStarted) return false
            if (merchant != other.merchant) return false
            if (location != other.location) return false
            return true
        }

        override fun hashCode(): Int {
            var result = merchant.hashCode()
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String =
            "OrderShareStarted(merchant=$merchant, location=$location)"
    }

    class OrdersTrackedOnMap(
        val merchant: String,
        val merchantId: String,
        val orderId: String,
        val hiddenBehindAmazonLoginWall: Boolean,
        val numberOfShipments: Int,
        shipmentIdList: ArrayList<String>,
        shipmentStatusList: ArrayList<String>,
        val orderType: DeliveryMethod?,
        val fallbackState: OrderFallbackState?,
    ) : TrackEvent() {
        /**
         * This flag is always false for every instance, yet it still takes part in equals,
         * hashCode and toString, so it never makes two events differ.
         */
        val hiddenByInactiveOrderCleanup: Boolean = false
        /**
         * The caller's ArrayList is stored as the same reference, not copied. Changes made to it
         * after construction show up in equals, hashCode, toString and the lazily built params.
         */
        val shipmentIdList: List<String> = shipmentIdList
        val shipmentStatusList: List<String> = shipmentStatusList
        override val name = "Orders Tracked on Map"
        override val category = EventCategory.OTHER
        /**
         * The params are built from the current field values on first access and then cached for
         * this instance.
         */
        override val params by lazy { ordersTrackedOnMapParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrdersTrackedOnMap) return false
            if (merchant != other.merchant) return false
            if (merchantId != other.merchantId) return false
            if (orderId != other.orderId) return false
            if (hiddenBehindAmazonLoginWall != other.hiddenBehindAmazonLoginWall) return false
            if (hiddenByInactiveOrderCleanup != other.hiddenByInactiveOrderCleanup) return false
            if (numberOfShipments != other.numberOfShipments) return false
            if (shipmentIdList != other.shipmentIdList) return false
            if (shipmentStatusList != other.shipmentStatusList) return false
            if (orderType != other.orderType) return false
            if (fallbackState != other.fallbackState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = merchant.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + hiddenBehindAmazonLoginWall.hashCode()
            result = 31 * result + hiddenByInactiveOrderCleanup.hashCode()
            // An Int is its own hash, so the count is added directly; the multiply-by-31 chain may
            // overflow and wrap, which is harmless for hashing.
            result = 31 * result + numberOfShipments
            result = 31 * result + shipmentIdList.hashCode()
            result = 31 * result + shipmentStatusList.hashCode()
            // A null orderType or fallbackState adds 0, so null equals null here.
            result = 31 * result + (orderType?.hashCode() ?: 0)
            result = 31 * result + (fallbackState?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OrdersTrackedOnMap(merchant=$merchant, merchantId=$merchantId, orderId=$orderId, hiddenBehindAmazonLoginWall=$hiddenBehindAmazonLoginWall, hiddenByInactiveOrderCleanup=$hiddenByInactiveOrderCleanup, numberOfShipments=$numberOfShipments, shipmentIdList=$shipmentIdList, shipmentStatusList=$shipmentStatusList, orderType=$orderType, fallbackState=$fallbackState)"
    }

    class PackagesCurrentlyTracked(
        val mapPackageCount: Int,
        val drawerPackageCount: Int,
        val engageDrawerPackageCount: Int,
        val hiddenOrdersCount: Int,
    ) : TrackEvent() {
        override val name = "Packages Currently Tracked"
        override val category = EventCategory.OTHER
        override val params by lazy { packagesCurrentlyTrackedParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackagesCurrentlyTracked) return false
            if (mapPackageCount != other.mapPackageCount) return false
            if (drawerPackageCount != other.drawerPackageCount) return false
            if (engageDrawerPackageCount != other.engageDrawerPackageCount) return false
            if (hiddenOrdersCount != other.hiddenOrdersCount) return false
            return true
        }

        /**
         * Int.hashCode() returns the value itself, so mixing it with raw Ints gives the same
         * result. For counts 1, 2, 3, 4 the steps are 1, 33, 1026, 31810.
         */
        override fun hashCode(): Int {
            var result = mapPackageCount.hashCode()
            result = 31 * result + drawerPackageCount
            result = 31 * result + engageDrawerPackageCount
            result = 31 * result + hiddenOrdersCount.hashCode()
            return result
        }

        override fun toString(): String =
            "PackagesCurrentlyTracked(mapPackageCount=$mapPackageCount, drawerPackageCount=$drawerPackageCount, engageDrawerPackageCount=$engageDrawerPackageCount, hiddenOrdersCount=$hiddenOrdersCount)"
    }

    /**
     * This is a single instance with no fields, so identity equality is enough and no equals or
     * hashCode override is needed.
     */
    object ProfilePicAdded : TrackEvent() {
        override val name = "Profile Pic Added"
        override val category = EventCategory.USER_PREFERENCES
    }

    class ProtectInAppProtectInformationExplanationButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String,
        val buttonLabel: String,
        val ctaType: ProtectCTAType,
    ) : TrackEvent() {
        /**
         * Unlike the spaced names of the other events, this name is hyphenated, and it is used
         * exactly as written.
         */
        override val name = "Protect-InAppProtect-InformationExplanation-Button-Clicked"
        override val category = EventCategory.OTHER
        override val params by lazy { protectInformationParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProtectInAppProtectInformationExplanationButtonClicked) return false
            if (orderId != other.orderId) return false
            if (merchantId != other.merchantId) return false
            if (merchantName != other.merchantName) return false
            if (hourRemainingToPurchase != other.hourRemainingToPurchase) return false
            if (orderValue != other.orderValue) return false
            // List equality is element-by-element and order-sensitive, so the same options in a
            // different order make events unequal. The amounts are strings, so "5.0" and "5.00"
            // differ.
            if (protectionOptionUsd != other.protectionOptionUsd) return false
            if (premiumFeeOptionUsd != other.premiumFeeOptionUsd) return false
            if (selectedProtectionOptionUsd != other.selectedProtectionOptionUsd) return false
            if (selectedPremiumFeeUsd != other.selectedPremiumFeeUsd) return false
            if (buttonLabel != other.buttonLabel) return false
            if (ctaType != other.ctaType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            // hourRemainingToPurchase is added directly as its own hash; a negative value is still
            // valid input here.
            result = 31 * result + hourRemainingToPurchase
            result = 31 * result + orderValue.hashCode()
            result = 31 * result + protectionOptionUsd.hashCode()
            result = 31 * result + premiumFeeOptionUsd.hashCode()
            result = 31 * result + selectedProtectionOptionUsd.hashCode()
            result = 31 * result + selectedPremiumFeeUsd.hashCode()
            result = 31 * result + buttonLabel.hashCode()
            result = 31 * result + ctaType.hashCode()
            return result
        }

        override fun toString(): String =
            "ProtectInAppProtectInformationExplanationButtonClicked(orderId=$orderId, merchantId=$merchantId, merchantName=$merchantName, hourRemainingToPurchase=$hourRemainingToPurchase, orderValue=$orderValue, protectionOptionUsd=$protectionOptionUsd, premiumFeeOptionUsd=$premiumFeeOptionUsd, selectedProtectionOptionUsd=$selectedProtectionOptionUsd, selectedPremiumFeeUsd=$selectedPremiumFeeUsd, buttonLabel=$buttonLabel, ctaType=$ctaType)"
    }
}
