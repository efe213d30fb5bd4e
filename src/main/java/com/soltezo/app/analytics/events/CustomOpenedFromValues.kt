/*
 * Lists the screens and cards that a view can be opened from, each with a title-cased label in
 * value.
 */
package com.soltezo.app.analytics.events

public enum class CustomOpenedFromValues(
  public val `value`: String,
) {
  /**
   * Catch-all for origins that no entry below covers.
   */
  UNKNOWN("Unknown"),
  VARIABLE_ONBOARDING("Variable Onboarding"),
  CARD_ON_MAP("Card on Map"),
  ORDER_DETAILS("Order Details"),
  ORDER_HISTORY("Order History"),
  DISCOVER_ORDER_HISTORY("Discover Order History"),
  EMAIL_CONNECT_CARD("Email Connect Card"),
  CONNECTED_EMAILS_SCREEN("Connected Emails Screen"),
  ONBOARDING("Onboarding"),
  MERCHANT_PREVIOUS_ORDERS("Merchant Previous Orders"),
  TRACKING_DRAWER("Tracking Drawer"),
  ORDER_SUMMARY("Order Summary"),
  /**
   * These two entries tell apart the Gmail connect action and the email list, both shown on the
   * empty order history screen.
   */
  EMPTY_ORDER_HISTORY_CONNECT_GMAIL("Empty Order History Connect Gmail"),
  EMPTY_ORDER_HISTORY_EMAIL_LIST("Empty Order History Email List"),
  PROFILE("Profile"),
  ADD_ORDER_MANUALLY("Add Order Manually"),
}
