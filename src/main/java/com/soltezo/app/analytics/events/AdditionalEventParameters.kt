/*
 * Lists extra parameter keys for analytics events. The value strings differ in casing and spacing
 * from the constant names, so use value rather than name.
 */
package com.soltezo.app.analytics.events

public enum class AdditionalEventParameters(
  public val `value`: String,
) {
  OPENED_FROM("OpenedFrom"),
  CHANNEL("channel"),
  STATE("state"),
  VERSION("Version"),
  SOCIAL_PROOF("Social Proof"),
  SOURCE("source"),
  MERCHANT_NAME("Merchant"),
  MERCHANT_ID("MerchantId"),
  TYPE("Type"),
  PROVIDER("provider"),
  LOCATION("location"),
  SELECTED_TAG("SelectedTag"),
}
