/*
 * Distinguishes the two screens that show automatic cleanup: the setting and the popup.
 */
package com.soltezo.app.analytics.events

public enum class AutomaticCleanupScreenName(
  public val `value`: String,
) {
  AUTOMATIC_CLEANUP_SETTING("Automatic Cleanup Setting"),
  AUTOMATIC_CLEANUP_POPUP("Automatic Cleanup Popup"),
}
