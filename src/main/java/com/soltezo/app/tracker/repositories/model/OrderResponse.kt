package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResponse(
    val id: String
)
