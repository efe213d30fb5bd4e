/*
 * Maps every map card constant to its stored ActionCardType. The when has no else branch, so
 * adding a new MapV2ActionCardType constant stops compilation until it is mapped here.
 */
@file:JvmName("MapV2ActionCardTypeKt")

package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.database.model.enums.ActionCardType

val MapV2ActionCardType.getActionCardType: ActionCardType
    get() = when (this) {
        MapV2ActionCardType.SMART_TRACKING -> ActionCardType.SMART_TRACKING
        MapV2ActionCardType.AMAZON_SYNC -> ActionCardType.AMAZON_SYNC
        MapV2ActionCardType.MY_LOCATION -> ActionCardType.MY_LOCATION
        MapV2ActionCardType.ORDER_UPDATES -> ActionCardType.ORDER_UPDATES
        MapV2ActionCardType.SMART_TRACKING_DISCONNECTED -> ActionCardType.SMART_TRACKING_DISCONNECTED
        MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED -> ActionCardType.AMAZON_SYNC_DISCONNECTED
        MapV2ActionCardType.MY_LOCATION_DISCONNECTED -> ActionCardType.MY_LOCATION_DISCONNECTED
        MapV2ActionCardType.ORDER_UPDATES_DISCONNECTED -> ActionCardType.ORDER_UPDATES_DISCONNECTED
        // Two constants collapse into DEFAULT here, so this mapping cannot be reversed to recover
        // the original card.
        MapV2ActionCardType.DEFAULT_EMPTY_MAP -> ActionCardType.DEFAULT
        MapV2ActionCardType.DEFAULT_DISCOVER -> ActionCardType.DEFAULT
    }
