/*
 * Maps an add-merchant-to-order event to a one-entry property map holding its merchant name under
 * "Merchant".
 */
package com.soltezo.app.analytics.events

class AddMerchantToAddOrderProperties(
    private val order: TrackEvent.AddMerchantToAddOrder
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "Merchant" to order.merchantName
        )
    }

}
