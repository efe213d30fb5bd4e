/*
 * Enumerates fifteen feedback kinds: wrongly shown fields, extra, duplicate or unshown items, and
 * pickup, e-order or direct-to-door orders.
 */
package com.soltezo.app.model

enum class FeedbackItemType {
    MERCHANT_NAME_WRONG,
    MERCHANT_IMAGE_WRONG,
    CARRIER_WRONG,
    STATUS_WRONG,
    TIME_WRONG,
    LOCATION_WRONG,
    TRACKING_NUMBER_WRONG,
    ITEM_IMAGE_WRONG,
    ITEM_DESCRIPTION_WRONG,
    EXTRA_ITEM,
    DUPLICATE_ITEM,
    ITEM_NOT_SHOWN_IN_APP,
    PICKUP_ORDER,
    E_ORDER,
    DIRECT_TO_DOOR_ORDER
}
