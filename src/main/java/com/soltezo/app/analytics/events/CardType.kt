/*
 * Lists card types for analytics events, and value holds each title-cased label, such as "Year In
 * Review".
 */
package com.soltezo.app.analytics.events

public enum class CardType(
  public val `value`: String,
) {
  SHIPMENT("Shipment"),
  CARBON("Carbon"),
  VARIABLE_ONBOARDING("Variable Onboarding"),
  PROFILE("Profile"),
  YOU_HAVE_PACKAGES("You Have Packages"),
  USER_PROFILE("User Profile"),
  YEAR_IN_REVIEW("Year In Review"),
}
