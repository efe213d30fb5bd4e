package com.soltezo.app.analytics.events

/**
 * Each event supplies a name, a category and a flat String-to-String params map, so any non-String
 * value must be turned into text before it is sent.
 */
abstract class TrackEvent {

    /**
     * Event name: "Protect-InAppProtect-ProtectionEligibility-Popup-Viewed".
     */
    data class ProtectInAppProtectProtectionEligibilityPopupViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val buttonLabel: String,
    ) : TrackEvent() {
        /**
         * Declared in the body rather than the constructor, so name, category and params play no
         * part in the data class equals, hashCode or toString.
         */
        override val name: String = "Protect-InAppProtect-ProtectionEligibility-Popup-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Built on first access and then reused, which holds because every field it reads is a
         * val.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "button_label" to buttonLabel,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPayment-Screen-Viewed".
     */
    data class ProtectInAppProtectProtectionPaymentScreenViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val selectedPremiumFeeUsd: String,
    ) : TrackEvent() {
        override val name: String = "Protect-InAppProtect-ProtectionPayment-Screen-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * The map keys are the names sent with the event, so renaming a property such as
         * selectedPremiumFeeUsd leaves "selected_premium_price_usd" unchanged.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPurchaseConfirmation-Popup-Viewed".
     */
    data class ProtectInAppProtectProtectionPurchaseConfirmationPopupViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val selectedPremiumFeeUsd: String,
        val stripeCheckoutSessionId: String,
        val claimUrl: String,
        val orderNumber: String,
    ) : TrackEvent() {
        override val name: String = "Protect-InAppProtect-ProtectionPurchaseConfirmation-Popup-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                        "stripe_checkout_session_id" to stripeCheckoutSessionId,
                        "claim_url" to claimUrl,
                        "order_number" to orderNumber,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPurchaseDetails-Button-Clicked".
     */
    data class ProtectInAppProtectProtectionPurchaseDetailsButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String,
        val ctaAction: ProtectCTAAction,
        val buttonLabel: String,
    ) : TrackEvent() {
        override val name: String = "Protect-InAppProtect-ProtectionPurchaseDetails-Button-Clicked"
        override val category: EventCategory = EventCategory.OTHER
        override val params: Map<String, String> by lazy {
                    // Lists are sent as one comma-joined string, e.g. ["100", "200"] becomes
                    // "100,200" and an empty list becomes "". The hours count goes as its decimal
                    // text, and the CTA action goes as ctaAction.name.
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "hour_remaining_to_purchase" to hourRemainingToPurchase.toString(),
                        "order_value" to orderValue,
                        "protection_options_usd" to protectionOptionUsd.joinToString(","),
                        "premium_price_options_usd" to premiumFeeOptionUsd.joinToString(","),
                        "selected_protection_amount_usd" to selectedProtectionOptionUsd,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                        "cta_action" to ctaAction.name,
                        "button_label" to buttonLabel,
                    )
                }
    }

}
