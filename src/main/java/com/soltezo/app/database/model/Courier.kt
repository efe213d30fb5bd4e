/*
 * Courier record with an id and a name, both nullable and without defaults.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Courier(
    val id: String?,
    val name: String?,
)
