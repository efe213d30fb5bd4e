/*
 * Deep-link action that opens a claim. It is identified by email, routeOrderNumber and source, it
 * is typed OPEN_CLAIM, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OpenClaim(urlString: String, val email: String, val routeOrderNumber: String, val source: String) : AppAction(urlString) {

  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is OpenClaim) {
      // All three fields must be equal, so the same order number arriving from a different source
      // counts as a different action.
      email == other.email && routeOrderNumber == other.routeOrderNumber && source == other.source
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.OPEN_CLAIM

  override val isDACCompatible: Boolean
    get() = false
}
