/*
 * Lists action card kinds; each of the four features also has a disconnected variant, plus
 * DEFAULT.
 */
package com.soltezo.app.database.model.enums

enum class ActionCardType {
    SMART_TRACKING,
    AMAZON_SYNC,
    MY_LOCATION,
    ORDER_UPDATES,
    SMART_TRACKING_DISCONNECTED,
    AMAZON_SYNC_DISCONNECTED,
    MY_LOCATION_DISCONNECTED,
    ORDER_UPDATES_DISCONNECTED,
    DEFAULT,
}
