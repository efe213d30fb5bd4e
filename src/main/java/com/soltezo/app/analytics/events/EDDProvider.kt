/*
 * Lists the two EDDProvider options, COURIER and ML, each with a label.
 */
package com.soltezo.app.analytics.events

public enum class EDDProvider(
  public val `value`: String,
) {
  COURIER("Courier"),
  ML("ML"),
}
