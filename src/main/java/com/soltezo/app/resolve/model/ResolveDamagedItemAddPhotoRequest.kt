/*
 * Holds the JSON body fields for a damaged-item photo upload, with imageType defaulting to
 * image/jpg.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolveDamagedItemAddPhotoRequest(
    val email: String, val instanceItems: List<String>, val imageType: String = "image/jpg",
    val image: String, val customerID: String
)
