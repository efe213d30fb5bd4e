/*
 * Request body carrying the instance item ids to fetch remedy actions for.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemedyActionsRequest(
    val instanceItemIds: List<String>,
)
