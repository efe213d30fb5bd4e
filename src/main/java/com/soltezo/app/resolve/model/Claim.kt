package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ClaimType
import com.squareup.moshi.JsonClass

/**
 * Represents a claim with its details and associated items.
 */
@JsonClass(generateAdapter = true)
data class Claim(
  val claimId: String,
  val claimType: ClaimType,
  val claimStatusId: String,
  val claimStatusHeader: String? = null,
  val claimStatusReason: String? = null,
  val totalClaimValues: Float? = 0.0f,
  val claimItems: List<ClaimItem>
)
