/*
 * Turns a map card view event into a string map in which screen name, screen type, card type and
 * view method are always present. Every other property is added only when the event has a non-null
 * value for it, so the number of keys varies from one event to the next. Boolean and numeric
 * fields are stored in toString form, and enum-like fields are stored as their value text.
 */
package com.soltezo.app.analytics.events

class TrackMapMapCardCardViewedLambda(
    private val viewed: TrackEvent.TrackMapMapCardCardViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", viewed.screenName.value)
        put("screen_type", viewed.screenType.value)
        put("card_type", viewed.cardType.value)
        // This ?.let pattern, repeated below, skips the key entirely for null fields instead of
        // storing a placeholder.
        viewed.merchant?.let { put("merchant", it) }
        viewed.merchantId?.let { put("merchant_id", it) }
        viewed.orderId?.let { put("order_id", it) }
        // A nullable Boolean gives "true" or "false" when set and no key when null.
        viewed.isProtected?.let { put("is_protected", it.toString()) }
        viewed.protectPurchaseChannel?.let { put("protect_purchase_channel", it.value) }
        viewed.isCarbon?.let { put("is_carbon", it.toString()) }
        viewed.isShared?.let { put("is_shared", it.toString()) }
        viewed.shipmentCardOrder?.let { put("shipment_card_order", it.toString()) }
        viewed.endingLocationDisplayed?.let { put("ending_location_displayed", it.toString()) }
        viewed.checkpointsDisplayed?.let { put("checkpoints_displayed", it.toString()) }
        viewed.estimatedDeliveryDisplayed?.let { put("estimated_delivery_displayed", it.toString()) }
        viewed.status?.let { put("status", it.value) }
        // The view method is the only required field after the card type, so this key is always
        // present.
        put("view_method", viewed.viewMethod.value)
        viewed.actionCardType?.let { put("action_card_type", it.value) }
    }
}
