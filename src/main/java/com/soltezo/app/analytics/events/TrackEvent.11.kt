package com.soltezo.app.analytics.events

/**
 * Each event supplies a hyphenated name, a category and a flat String-to-String params map.
 * Because the class is sealed, a `when` over TrackEvent must cover every subclass.
 */
sealed class TrackEvent {

    // ============================================
    // IN APP PROTECT - DRAWER
    // ============================================

    /**
     * When user views protection purchase details drawer
     * Properties: orderId, merchantId, merchantName, hourRemainingToPurchase,
     *             orderValue, protectionOptionUsd, premiumFeeOptionUsd, preSelectedProtectionOptionUsd
     */
    data class ProtectInAppProtectProtectionPurchaseDetailsDrawerViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val preSelectedProtectionOptionUsd: String,
    ) : TrackEvent() {
        /**
         * The name follows Domain-Feature-Object-Element-Action. Changing any part changes the
         * event name that is reported.
         */
        override val name = "Protect-InAppProtect-ProtectionPurchaseDetails-Drawer-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once on first read and cached. The constructor values are read-only, so the map
         * cannot go stale. It is not part of data-class equality or copy().
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "order_id" to orderId,
                "merchant_id" to merchantId,
                "merchant_name" to merchantName,
                "hour_remaining_to_purchase" to hourRemainingToPurchase.toString(),
                "order_value" to orderValue,
                "protection_option" to protectionOptionUsd.joinToString(","),
                "premium_fee_option" to premiumFeeOptionUsd.joinToString(","),
                "pre_selected_protection_option" to preSelectedProtectionOptionUsd,
            )
        }
    }

    // ============================================
    // IN APP PROTECT - BUTTON
    // ============================================

    /**
     * When user taps pay now in subscription payment modal
     * Properties: treatment, testRound, subscriptionCommitLength, subscriptionPrice,
     *             freeTrialDays, buttonLabel
     */
    data class ProtectInAppProtectSubscriptionPaymentButtonTapped(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int,
        val buttonLabel: String = "Pay now",
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionPayment-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The keys match ProtectInAppProtectSubscriptionPaymentModalViewed, plus "button_label",
         * so the tap and view events can be compared key by key.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "test_round" to testRound,
                "subscription_commit_length" to subscriptionCommitLength,
                "subscription_price" to subscriptionPrice.toString(),
                "free_trial_days" to freeTrialDays.toString(),
                "button_label" to buttonLabel,
            )
        }
    }

    // ============================================
    // IN APP PROTECT - MODAL
    // ============================================

    /**
     * When subscription payment modal is viewed
     * Properties: treatment, testRound, subscriptionCommitLength, subscriptionPrice, freeTrialDays
     */
    data class ProtectInAppProtectSubscriptionPaymentModalViewed(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int,
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionPayment-Modal-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "test_round" to testRound,
                "subscription_commit_length" to subscriptionCommitLength,
                "subscription_price" to subscriptionPrice.toString(),
                "free_trial_days" to freeTrialDays.toString(),
            )
        }
    }

    // ============================================
    // IN APP PROTECT - PROMOTION BANNER
    // ============================================

    /**
     * When subscription promotion banner is tapped
     * Properties: screenName, screenType
     */
    data class ProtectInAppProtectSubscriptionPromotionBannerTapped(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionPromotion-Banner-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            // The enums are sent through their `value` strings, not their constant names.
            mapOf(
                "screen_name" to screenName.value,
                "screen_type" to screenType.value,
            )
        }
    }

    /**
     * When subscription promotion banner is viewed
     * Properties: screenName, screenType, modalLabel
     */
    data class ProtectInAppProtectSubscriptionPromotionBannerViewed(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val modalLabel: String,
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionPromotion-Banner-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
            mapOf(
                "screen_name" to screenName.value,
                "screen_type" to screenType.value,
                "modal_label" to modalLabel,
            )
        }
    }
}
