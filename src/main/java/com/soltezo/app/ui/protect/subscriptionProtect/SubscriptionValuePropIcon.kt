/*
 * Three icon choices, each paired with a lowercase string key.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

enum class SubscriptionValuePropIcon(
    val flagKey: String,
) {
    PROTECT(flagKey = "protect"),
    RESOLVE(flagKey = "resolve"),
    CARBON(flagKey = "carbon"),
}
