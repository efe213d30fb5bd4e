/*
 * Lists the navigation targets for this screen as a sealed hierarchy, so the when expressions stay
 * exhaustive.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.navigation.NavDirections
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections

sealed class ArmorPiercerNavigation : BaseNavigation {
    object Back : ArmorPiercerNavigation()

    /**
     * Back is currently the only case and maps to a BackDirection.
     */
    override fun toNavDirections(): NavDirections = when (this) {
        Back -> BackDirection()
    }

    /**
     * No case has a deep link, so every case returns null.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return null
    }
}
