/*
 * Holds one collection as read from JSON, with @Json mapping the snake_case keys to Kotlin names;
 * every field except id may be null, and id has a non-null default.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.CollectionProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionResponse(
    @Json(name = "cover_image_url") val coverImageUrl: String? = null,
    val description: String? = null,
    val id: String = "",
    @Json(name = "owner_id") val ownerId: String? = null,
    @Json(name = "owner_type") val ownerType: String? = null,
    val products: List<CollectionProduct>? = null,
    val title: String? = null,
    val visibility: String? = null,
    @Json(name = "updated_time") val updatedTime: String? = null,
)
