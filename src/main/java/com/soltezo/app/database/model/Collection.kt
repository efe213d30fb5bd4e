/*
 * Describes a collection of products with optional metadata. Only id must be non-null, and
 * productIDs and updatedTime use their property names as JSON keys.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection @JvmOverloads constructor(
    @Json(name = "id") val id: String,
    @Json(name = "title") var title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "cover_image_url") val coverImageUrl: String?,
    @Json(name = "owner_id") val ownerId: String?,
    @Json(name = "owner_type") val ownerType: String?,
    @Json(name = "visibility") val visibility: String?,
    @Json(name = "products") var products: List<CollectionProduct>? = null,
    var productIDs: List<String>? = null,
    var updatedTime: String? = null,
)
