package com.soltezo.app.analytics.events

/**
 * Sealed class hierarchy representing all type-safe analytics events.
 */
sealed class TrackEvent {

    /** Event name sent to analytics */
    abstract val name: String

    /** Event category for grouping and filtering in analytics */
    abstract val category: EventCategory

    /** Event parameters map */
    abstract val params: Map<String, String>

    // Protect-InAppProtect events
    data class ProtectInAppProtectProtectionEligibilityBannerViewed(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        // The name and category are fixed for each class, so instances of one event type differ
        // only in their params.
        override val name = "Protect-InAppProtect-ProtectionEligibility-Banner-Viewed"
        override val category = EventCategory.OTHER
        // Built on first read and then reused. Properties declared in the body, like this one and
        // name and category, are left out of the generated equals and copy.
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.text,
                ParamKey.TRANSACTION_SCREEN_TYPE to screenType.text,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }
    }

    data class ProtectInAppProtectProtectionEligibilityBannerClicked(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        override val name = "Protect-InAppProtect-ProtectionEligibility-Banner-Clicked"
        override val category = EventCategory.OTHER
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.text,
                ParamKey.TRANSACTION_SCREEN_TYPE to screenType.text,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }
    }

    data class ProtectInAppProtectProtectionEligibilityButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val buttonLabel: String,
        val ctaAction: ProtectCTAAction
    ) : TrackEvent() {

        override val name = "Protect-InAppProtect-ProtectionEligibility-Button-Clicked"
        override val category = EventCategory.OTHER
        override val params by lazy {
            mapOf(
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
                ParamKey.BUTTON_LABEL to buttonLabel,
                ParamKey.CTA_ACTION to ctaAction.text,
            )
        }
    }

    data class ProtectInAppProtectProtectedOrderIconViewed(
        val screenName: ProtectOrderScreenName,
        val protectPurchaseChannel: ProtectPurchaseChannel,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        override val name = "Protect-InAppProtect-ProtectedOrder-Icon-Viewed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.text,
                ParamKey.PROTECT_PURCHASE_CHANNEL to protectPurchaseChannel.text,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }

        // Hash and text list the purchase channel last, unlike the constructor order
        override fun hashCode(): Int {
            // Covers all five constructor properties, so events that are equal under the generated
            // equals also hash equal. A property added to the constructor must be added here and
            // to toString as well.
            var result = screenName.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            result = 31 * result + protectPurchaseChannel.hashCode()
            return result
        }

        /**
         * Only the text output is custom here. Equality still compares the constructor properties.
         */
        override fun toString(): String =
            "ProtectInAppProtectProtectedOrderIconViewed(screenName=$screenName, orderId=$orderId, " +
                "merchantId=$merchantId, merchantName=$merchantName, protectPurchaseChannel=$protectPurchaseChannel)"
    }

    data class ProtectInAppProtectProtectAmountSelectionButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val orderValue: String,
        val hourRemainingToPurchase: Int,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String
    ) : TrackEvent() {

        override val name = "Protect-InAppProtect-ProtectAmountSelection-Button-Clicked"
        override val category = EventCategory.OTHER
        override val params by lazy {
            // Each option list is sent as one comma-joined string. For example ["50", "100"]
            // becomes "50,100", and an empty list becomes "". The hour count goes out as its
            // decimal text, so 5 becomes "5".
            mapOf(
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
                ParamKey.ORDER_VALUE to orderValue,
                ParamKey.HOUR_TO_PURCHASE to hourRemainingToPurchase.toString(),
                ParamKey.PROTECTION_OPTION_USD to protectionOptionUsd.joinToString(","),
                ParamKey.PREMIUM_FEE_OPTION_USD to premiumFeeOptionUsd.joinToString(","),
                ParamKey.SELECTED_PROTECTION_OPTION_USD to selectedProtectionOptionUsd,
                ParamKey.SELECTED_PREMIUM_FEE_USD to selectedPremiumFeeUsd
            )
        }

        // Hash and text list the remaining hours before the order value, unlike the constructor order
        override fun hashCode(): Int {
            // Every constructor property is folded in, so events that are equal under the
            // generated equals also hash equal. A new property must be added here and to toString
            // too.
            var result = orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            result = 31 * result + hourRemainingToPurchase.hashCode()
            result = 31 * result + orderValue.hashCode()
            result = 31 * result + protectionOptionUsd.hashCode()
            result = 31 * result + premiumFeeOptionUsd.hashCode()
            result = 31 * result + selectedProtectionOptionUsd.hashCode()
            result = 31 * result + selectedPremiumFeeUsd.hashCode()
            return result
        }

        /**
         * Only the text output is custom here. The generated equals still compares all nine
         * constructor properties.
         */
        override fun toString(): String =
            "ProtectInAppProtectProtectAmountSelectionButtonClicked(orderId=$orderId, merchantId=$merchantId, " +
                "merchantName=$merchantName, hourRemainingToPurchase=$hourRemainingToPurchase, " +
                "orderValue=$orderValue, protectionOptionUsd=$protectionOptionUsd, " +
                "premiumFeeOptionUsd=$premiumFeeOptionUsd, selectedProtectionOptionUsd=$selectedProtectionOptionUsd, " +
                "selectedPremiumFeeUsd=$selectedPremiumFeeUsd)"
    }
}
