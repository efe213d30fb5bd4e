/*
 * Lists where a failed-connection message can appear, from onboarding screens to a toast or the
 * settings gear icon, and value holds each label.
 */
package com.soltezo.app.analytics.events

public enum class ConnectionFailedMessagingLocationValues(
  public val `value`: String,
) {
  VARIABLE_ONBOARDING_MAP_CARD("Variable Onboarding Map Card"),
  VARIABLE_ONBOARDING_SCREEN("Variable Onboarding Screen"),
  USER_SETTINGS_SCREEN("User Settings Screen"),
  PROFILE_TAB_MEATBALL("Profile Tab Meatball"),
  TOAST("Toast"),
  SETTINGS_GEAR_ICON("Settings Gear Icon"),
}
