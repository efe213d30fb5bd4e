/*
 * Lists the delivery methods, digital or in store, with their display labels.
 */
package com.soltezo.app.analytics.events

public enum class DeliveryMethod(
  public val `value`: String,
) {
  DIGITAL("Digital"),
  IN_STORE("In Store"),
}
