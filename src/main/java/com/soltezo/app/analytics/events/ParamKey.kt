package com.soltezo.app.analytics.events

object ParamKey {
    const val BUTTON_LABEL = "button_label"
    const val CTA_ACTION = "cta_action"
    const val HOUR_TO_PURCHASE = "hour_to_purchase"
    const val INTERNAL_CUSTOMER_ORDER_ID = "internal_customer_order_id"
    const val MERCHANT_ID = "merchant_id"
    const val MERCHANT_NAME = "merchant_name"
    const val ORDER_VALUE = "order_value"
    const val PREMIUM_FEE_OPTION_USD = "premium_fee_option_usd"
    const val PROTECTION_OPTION_USD = "protection_option_usd"
    const val PROTECT_PURCHASE_CHANNEL = "protect_purchase_channel"
    const val SELECTED_PREMIUM_FEE_USD = "selected_premium_fee_usd"
    const val SELECTED_PROTECTION_OPTION_USD = "selected_protection_option_usd"
    const val TRANSACTION_SCREEN = "transaction_screen"
    const val TRANSACTION_SCREEN_TYPE = "transaction_screen_type"
}
