/*
 * Lists where an email connection can be started. Most value strings are lower case, while PROFILE
 * and ADD_ORDER_MANUALLY start with a capital letter, so any exact string match must keep that
 * case.
 */
package com.soltezo.app.analytics.events

public enum class ConnectionSource(
  public val `value`: String,
) {
  SETTINGS("settings"),
  VARIABLE_ONBOARDING("variable onboarding"),
  EMPTY_ORDER_HISTORY("empty order history"),
  RECONNECT_EMAIL_MESSAGE("reconnect email message"),
  PERSONAL_COLLECTION("personal collection"),
  MAGIC_LINK("magic link"),
  ORDER_HISTORY("order history"),
  EMPTY_MERCHANT_PREVIOUS_ORDERS("empty merchant previous orders"),
  PROFILE("Profile"),
  ADD_ORDER_MANUALLY("Add order manually"),
  ONBOARDING("onboarding"),
  AUTHED_PERSONALIZED_ONBOARDING_DEEP_LINK("authed personalized onboarding deep link"),
}
