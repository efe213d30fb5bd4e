/*
 * Lists the action card kinds for analytics events. Most features have a plain entry and a
 * Disconnected entry, DEFAULT has no pair, and value holds each readable label.
 */
package com.soltezo.app.analytics.events

public enum class ActionCardEventType(
  public val `value`: String,
) {
  SMART_TRACKING("Smart Tracking"),
  SMART_TRACKING_DISCONNECTED("Smart Tracking Disconnected"),
  ORDER_UPDATES("Order Updates"),
  ORDER_UPDATES_DISCONNECTED("Order Updates Disconnected"),
  AMAZON_SYNC("Amazon Sync"),
  AMAZON_SYNC_DISCONNECTED("Amazon Sync Disconnected"),
  MY_LOCATION("My Location"),
  MY_LOCATION_DISCONNECTED("My Location Disconnected"),
  DEFAULT("Default"),
}
