/*
 * Contract through which a map action card reports a tap or a dismiss, along with its card type.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType

interface MapCardItemFactory {

    interface MapV2ActionCardListener {
        fun onActionCardClicked(
            cardType: MapV2ActionCardType,
        )

        fun onActionCardDismissClicked(
            cardType: MapV2ActionCardType,
        )
    }
}
