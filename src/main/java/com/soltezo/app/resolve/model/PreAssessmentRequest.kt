/*
 * Holds one non-null customerEmail, which Moshi converts through PreAssessmentRequestJsonAdapter.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAssessmentRequest(
    val customerEmail: String,
)
