/*
 * Lists what can start an ArmorPiercer operation, from the sign-in screen to foreground and
 * background jobs.
 */
package com.soltezo.app.analytics.events

public enum class ArmorPiercerOperationSource(
  public val `value`: String,
) {
  SIGN_IN_SCREEN("SignIn Screen"),
  SILENT_PUSH("Silent Push"),
  SCHEDULED_BACKGROUND_JOB("Scheduled Background Job"),
  FOREGROUND_JOB("Foreground Job"),
  USER_SIGN_OUT("User Sign Out"),
}
