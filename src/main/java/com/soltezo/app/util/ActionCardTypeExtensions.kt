/*
 * Maps each ActionCardType to a fixed, readable event name; because the when is exhaustive, adding
 * an enum constant fails to compile until it gets a name here.
 */
package com.soltezo.app.util

import com.soltezo.app.database.model.enums.ActionCardType

val ActionCardType.eventName: String get() = when (this) {
    ActionCardType.SMART_TRACKING -> "Smart Tracking"
    ActionCardType.ORDER_UPDATES -> "Order Updates"
    ActionCardType.AMAZON_SYNC -> "Amazon Sync"
    ActionCardType.MY_LOCATION -> "My Location"
    ActionCardType.SMART_TRACKING_DISCONNECTED -> "Smart Tracking Disconnected"
    ActionCardType.ORDER_UPDATES_DISCONNECTED -> "Order Updates Disconnected"
    ActionCardType.AMAZON_SYNC_DISCONNECTED -> "Amazon Sync Disconnected"
    ActionCardType.MY_LOCATION_DISCONNECTED -> "My Location Disconnected"
    ActionCardType.DEFAULT -> "Default"
}
