/*
 * Deep-link action for a dialog, carrying an endpoint, a variant URL and a product id, with
 * isDACCompatible false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OpenPoweredByRouteDialog(
  urlString: String,
  val mobileEndpoint: String,
  val variantUrl: String,
  val productId: String
) : AppAction(urlString) {
  /**
   * Matching ignores all three fields, so any two dialog actions count as the same, even for
   * different products.
   */
  override fun isSameAppAction(other: AppAction): Boolean {
    return other is OpenPoweredByRouteDialog
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_POWERED_BY_ROUTE

  override val isDACCompatible: Boolean
    get() = false
}
