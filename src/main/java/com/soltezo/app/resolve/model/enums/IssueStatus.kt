/*
 * Maps snake-case JSON status strings to constants; the constant names differ from the JSON names,
 * so lookups must go through the annotations.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

/**
 * Describes the current status of an issue
 */
public enum class IssueStatus {
  @Json(name = "approved")
  APPROVED_RESULT,
  @Json(name = "soft_denied")
  SOFT_DENIED_RESULT,
  @Json(name = "pending_review")
  PENDING_REVIEW_RESULT,
  @Json(name = "in_review")
  IN_REVIEW_RESULT,
  @Json(name = "no_rules_set")
  NO_RULES_SET_RESULT,
  @Json(name = "not_approved")
  NOT_APPROVED_RESULT,
  @Json(name = "action_required")
  ACTION_REQUIRED_RESULT,
  /**
   * From here on the JSON names describe remedy progress, and the constants use a REMEDY_STATUS_
   * prefix instead of the _RESULT suffix.
   */
  @Json(name = "finalized")
  REMEDY_STATUS_FINALIZED,
  @Json(name = "cancelled")
  REMEDY_STATUS_CANCELLED,
  @Json(name = "replacement_in_progress")
  REMEDY_STATUS_REPLACEMENT_IN_PROGRESS,
  @Json(name = "refund_in_progress")
  REMEDY_STATUS_REFUND_IN_PROGRESS,
}
