/*
 * Maps the two toggle states to the labels "On" and "Off".
 */
package com.soltezo.app.analytics.events

enum class ToggleType(val value: String) {
  ON("On"),
  OFF("Off"),
}
