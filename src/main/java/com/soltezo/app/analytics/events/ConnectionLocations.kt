/*
 * Names the steps of the email connection flow, from choosing a provider to entering the
 * verification code.
 */
package com.soltezo.app.analytics.events

public enum class ConnectionLocations(
  public val `value`: String,
) {
  EMAIL_PROVIDER_SELECTION("Email Provider Selection"),
  EMAIL_PROVIDER_CONNECTION_SETUP("Email Provider Connection Setup"),
  EMAIL_CONNECTION_FINAL_STEP("Email Connection Final Step"),
  ENTER_VERIFICATION_CODE("Enter Verification Code"),
}
