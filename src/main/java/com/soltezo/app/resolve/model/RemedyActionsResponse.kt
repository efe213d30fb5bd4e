/*
 * Response body holding the list of remedy actions offered.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemedyActionsResponse(
    val remedyActions: List<RemedyAction>,
)
