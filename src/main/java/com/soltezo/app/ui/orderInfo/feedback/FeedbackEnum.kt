/*
 * Pairs each feedback reason with a private string code; NOTHING_IS_BEING_SHIPPED and
 * NOTHING_IS_BEING_MAILED share "Nothing_Shipped", so the code alone cannot tell them apart.
 */
package com.soltezo.app.ui.orderInfo.feedback

enum class FeedbackEnum(private val value: String) {
    MERCHANT_NAME_IS_WRONG("Merchant_Name"),
    TRACKING_IS_WRONG("Tracking"),
    ITEMS_IMAGES_ARE_WRONG("Items_Or_Images"),
    CANCELLED_ORDER("Cancelled_Order"),
    DUPLICATED_ORDER("Duplicate_Order"),
    NOTHING_IS_BEING_SHIPPED("Nothing_Shipped"),
    NOTHING_IS_BEING_MAILED("Nothing_Shipped"),
    OTHER("Other"),
    ANY_OTHER_NOTES("Any_Other_Notes"),
    UNKNOWN("unknown")
}
