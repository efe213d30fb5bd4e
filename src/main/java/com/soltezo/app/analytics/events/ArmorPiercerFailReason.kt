/*
 * Enumerates the failure reasons an ArmorPiercer operation can report, with UNKNOWN as the
 * catch-all and value holding each readable label.
 */
package com.soltezo.app.analytics.events

public enum class ArmorPiercerFailReason(
  public val `value`: String,
) {
  UNEXPECTED_PAGE_TITLE("Unexpected Page Title"),
  NO_AMAZON_SESSION("No Amazon Session"),
  NO_INTERNET_CONNECTION("No Internet Connection"),
  UNAUTHENTICATED("Unauthenticated"),
  UNKNOWN("Unknown"),
  TIMED_OUT("Timed Out"),
  ORDER_FROM_ANOTHER_ACCOUNT("Order From Another Account"),
}
