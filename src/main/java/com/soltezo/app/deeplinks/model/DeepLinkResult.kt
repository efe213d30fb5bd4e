/*
 * Holds a resolved deep link with its optional order id and event-firing flags.
 */
package com.soltezo.app.deeplinks.model

data class DeepLinkResult(
    val deepLink: String,
    val orderId: String? = "",
    val fireEvent: Boolean,
    val fireEventDependingOnNotificationUrl: Boolean = false,
    val eventValue: String,
    val clearNotificationDeeplink: Boolean = false,
)
