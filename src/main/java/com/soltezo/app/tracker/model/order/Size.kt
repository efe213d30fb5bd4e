package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    val width: Int?,
    val height: Int?
)
