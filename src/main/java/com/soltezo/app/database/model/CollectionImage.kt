/*
 * Holds an image's optional source and url strings, both null by default.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionImage(
    val source: String? = null,
    val url: String? = null,
)
