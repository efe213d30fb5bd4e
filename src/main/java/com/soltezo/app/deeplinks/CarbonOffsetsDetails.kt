/*
 * Action for /map/project/{id}/details links carrying the project id, which isSameAppAction adds
 * to AppAction's equality check.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

data class CarbonOffsetsDetails(
    private val rawUrlString: String,
    val projectId: String
) : AppAction(rawUrlString) {

    override val typeEventValue = DeepLinkType.CARBON_OFFSET_DETAILS

    override fun isSameAppAction(other: AppAction) =
        other is CarbonOffsetsDetails && other.projectId == projectId

    override val isDACCompatible = false
}
