/*
 * A popover id with an optional notify flag, stored under the key should_notify.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopoverRecord(
    val id: String,
    @Json(name = "should_notify") val shouldNotify: Boolean? = null
)
