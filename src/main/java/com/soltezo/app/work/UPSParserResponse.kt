/*
 * Top-level UPS tracking result; trackDetails is empty when absent.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UPSParserResponse(
    val trackDetails: List<TrackDetail> = emptyList()
)
