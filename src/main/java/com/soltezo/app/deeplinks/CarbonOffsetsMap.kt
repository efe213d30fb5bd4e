/*
 * Deep-link action for the carbon offsets map. Two such actions match only when their projectId
 * strings are equal, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class CarbonOffsetsMap(urlString: String, val projectId: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is CarbonOffsetsMap) {
      projectId == other.projectId
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.MAP_CARBON_OFFSET

  override val isDACCompatible: Boolean
    get() = false
}
