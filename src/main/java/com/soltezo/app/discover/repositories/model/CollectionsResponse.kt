package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionsResponse(@Json(name = "collections") val collections: List<CollectionResponse> = emptyList())
