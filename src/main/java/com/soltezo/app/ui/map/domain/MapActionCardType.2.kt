package com.soltezo.app.ui.map.domain

import com.soltezo.app.database.model.enums.ActionCardType

/**
 * With no else branch, a new MapActionCardType value fails to compile until mapped here.
 */
val MapActionCardType.getActionCardType: ActionCardType
    get() =
        when (this) {
            MapActionCardType.SMART_TRACKING_DISCONNECTED -> ActionCardType.SMART_TRACKING_DISCONNECTED
            MapActionCardType.ORDER_UPDATES_DISCONNECTED -> ActionCardType.ORDER_UPDATES_DISCONNECTED
            MapActionCardType.AMAZON_SYNC_DISCONNECTED -> ActionCardType.AMAZON_SYNC_DISCONNECTED
            MapActionCardType.MY_LOCATION_DISCONNECTED -> ActionCardType.MY_LOCATION_DISCONNECTED
            MapActionCardType.SMART_TRACKING -> ActionCardType.SMART_TRACKING
            MapActionCardType.ORDER_UPDATES -> ActionCardType.ORDER_UPDATES
            MapActionCardType.AMAZON_SYNC -> ActionCardType.AMAZON_SYNC
            MapActionCardType.MY_LOCATION -> ActionCardType.MY_LOCATION
            // Both default cards share DEFAULT, so that value cannot tell them apart.
            MapActionCardType.DEFAULT_EMPTY_MAP,
            MapActionCardType.DEFAULT_DISCOVER,
            -> ActionCardType.DEFAULT
        }
