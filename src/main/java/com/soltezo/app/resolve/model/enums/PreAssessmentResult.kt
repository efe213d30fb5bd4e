/*
 * Pre-assessment outcomes keyed by snake-case JSON names, roughly grouped by shipment stage:
 * before shipping, in transit, delivered, and deadline cases. UNKNOWN at the end has no @Json
 * name, unlike every other constant here.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

enum class PreAssessmentResult {
  @Json(name = "preshipment")
  PRE_SHIPMENT,

  @Json(name = "no_tracking")
  NO_TRACKING,

  @Json(name = "in_transit_wait_to_file")
  IN_TRANSIT_WAIT_TO_FILE,
  @Json(name = "in_transit_delayed")
  IN_TRANSIT_DELAYED,

  @Json(name = "delivered_early")
  DELIVERED_EARLY,

  @Json(name = "delivered_wait_to_file")
  DELIVERED_WAIT_TO_FILE,
  @Json(name = "delivered")
  DELIVERED,

  @Json(name = "past_deadline")
  PAST_DEADLINE,
  @Json(name = "claim_before_edd_deadline")
  CLAIM_BEFORE_EDD_DEADLINE,
  @Json(name = "supposedly_delivered")
  SUPPOSEDLY_DELIVERED,

  // Unknown results
  UNKNOWN
}
