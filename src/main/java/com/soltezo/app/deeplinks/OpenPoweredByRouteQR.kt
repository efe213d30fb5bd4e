/*
 * Deep-link action opened from a QR code, carrying an optional browser URL and optional popup
 * text. It shares DISCOVER_POWERED_BY_ROUTE with the dialog action.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OpenPoweredByRouteQR(
  urlString: String,
  val browserUrl: String?,
  val popupInfo: PopUpInfo?
) : AppAction(urlString) {
  /**
   * As a data class, its equals compares all four text fields by value, and any of them may be
   * null.
   */
  data class PopUpInfo(
    val popupHeader: String?,
    val popupTitle: String?,
    val popupDescription: String?,
    val popupButtonText: String?
  )

  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is OpenPoweredByRouteQR) {
      // Both values may be null, and null matches null. Popups match only when all four texts are
      // equal.
      browserUrl == other.browserUrl && popupInfo == other.popupInfo
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_POWERED_BY_ROUTE

  override val isDACCompatible: Boolean
    get() = false
}
