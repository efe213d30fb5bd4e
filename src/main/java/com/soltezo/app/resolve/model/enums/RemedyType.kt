/*
 * Remedy kinds keyed by JSON names, covering refund, replace and reorder remedies handled on a
 * platform, manually, through PayPal or by the merchant; UNKNOWN has no @Json name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class RemedyType {
  @Json(name = "refund_platform")
  REFUND_PLATFORM,

  @Json(name = "replace_platform")
  REPLACE_PLATFORM,

  @Json(name = "refund_paypal")
  REFUND_PAYPAL,

  @Json(name = "reorder_platform")
  REORDER_PLATFORM,

  @Json(name = "reorder_manual")
  REORDER_MANUAL,

  @Json(name = "refund_manual")
  REFUND_MANUAL,

  @Json(name = "merchant_refund")
  MERCHANT_REFUND,

  @Json(name = "merchant_replace")
  MERCHANT_REPLACE,

  UNKNOWN,
}
