/*
 * Maps three thumbs-down popup screens to title-case labels in value.
 */
package com.soltezo.app.analytics.events

enum class ThumbsDownPopupScreenType(val value: String) {
  THUMBS_DOWN_POPUP("Thumbs Down - Popup"),
  OTHER_REASON("Other Reason"),
  CONTACT_SUPPORT_POPUP("Contact Support Popup"),
}
