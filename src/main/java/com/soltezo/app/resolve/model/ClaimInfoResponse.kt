/*
 * Response holding an email, the assessment result read from the key instantAssessmentResult into
 * result, and a list of issue updates.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.InstantAssessmentResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimInfoResponse(
  val email: String,
  @Json(name = "instantAssessmentResult")
  val result: InstantAssessmentResult,
  val issueItems: List<IssueUpdate>
)
