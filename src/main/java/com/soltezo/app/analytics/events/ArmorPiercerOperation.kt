/*
 * Names the two ArmorPiercer operations, one for order details and one for tracking details.
 */
package com.soltezo.app.analytics.events

public enum class ArmorPiercerOperation(
  public val `value`: String,
) {
  PIERCE_ORDER_DETAILS("Pierce Order Details"),
  PIERCE_TRACKING_DETAILS("Pierce Tracking Details"),
}
