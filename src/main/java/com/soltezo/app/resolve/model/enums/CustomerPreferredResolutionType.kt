/*
 * Preferred resolution choices mapped to JSON names; UNKNOWN carries @Json without a name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class CustomerPreferredResolutionType {
  @Json(name = "refund_via_paypal")
  PAYPAL,
  @Json(name = "replace")
  REPLACE,
  @Json(name = "refund")
  REFUND,
  @Json
  UNKNOWN,
}
