/*
 * Action for the /armorPiercer path; isSameAppAction checks only the type, so equal URLs mean
 * equal actions.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

data class ArmorPiercer(private val rawUrlString: String) : AppAction(rawUrlString) {

    override val typeEventValue = DeepLinkType.ARMOR_PIERCER

    override fun isSameAppAction(other: AppAction) =
        other is ArmorPiercer

    override val isDACCompatible = false
}
