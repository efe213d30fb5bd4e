package com.soltezo.app.analytics.events

/** The post-purchase protect loading spinner was shown on a screen for an order. */
data class PPPLoadingSpinnerViewed(
    val protectOrderScreenName: ProtectOrderScreenName,
    val protectOrderId: String,
) : TrackEvent() {
    override val name = "PPPLoadingSpinnerViewed"
    override val category = EventCategory.OTHER
    override val params by lazy {
        mapOf(
            ParamKey.TRANSACTION_SCREEN to protectOrderScreenName.value,
            ParamKey.INTERNAL_CUSTOMER_ORDER_ID to protectOrderId,
        )
    }
}
