/*
 * Each action is paired with its string value, which often differs from the constant name, e.g.
 * NAVIGATE_BACK maps to "navigate_back_click".
 */
package com.soltezo.app.ui.resolve.web

enum class ResolveWebAction(val value: String) {
  START_CLAIM("start_claim"),
  SUBMIT_CLAIM("submit_claim"),
  CANCEL_CLAIM_FILING("cancel_claim_filing"),
  NAVIGATE_BACK("navigate_back_click"),
  CONTACT_SUPPORT("contact_support_click"),
  NAVIGATE_EXTERNAL("navigate_external"),
  CLOSE_WEBVIEW("CLOSE_WEBVIEW"),
}
