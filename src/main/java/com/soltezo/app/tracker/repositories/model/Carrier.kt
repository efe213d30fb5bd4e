/*
 * Moshi-parsed carrier entry in which both the name and the slug may be null.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carrier(
    val name: String?,
    val slug: String?
)
