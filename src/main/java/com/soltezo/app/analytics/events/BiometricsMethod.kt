/*
 * Lists biometric methods, with UNKNOWN for anything that is neither face nor touch.
 */
package com.soltezo.app.analytics.events

public enum class BiometricsMethod(
  public val `value`: String,
) {
  FACE_ID("FaceId"),
  TOUCH("Touch"),
  UNKNOWN("Unknown"),
}
