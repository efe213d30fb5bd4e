/*
 * Models an error entry holding an optional message that defaults to null.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val message: String? = null
)
