/*
 * Lists the places where the Amazon sign-in call to action can be tapped. The label in value need
 * not match the constant name, as with PIZZA_TRACKER_DRAWER.
 */
package com.soltezo.app.analytics.events

public enum class AmazonSignInCTATappedLocationValues(
  public val `value`: String,
) {
  PIZZA_TRACKER_DISCONNECTED_CARD("Pizza Tracker Disconnected Card"),
  PIZZA_TRACKER_DRAWER("Pizza Tracker"),
  ORDER_HISTORY_AMAZON_HERO_CARD("Order History Amazon Top Hero Card"),
  ORDER_HISTORY_UNIQUE_ORDER("Order History Unique Order"),
  ORDER_SUMMARY_AMAZON_HERO_CARD("Order Summary Amazon Hero Card"),
  ONBOARDING("Onboarding"),
  ONBOARDING_VARIABLE("Variable Onboarding"),
}
