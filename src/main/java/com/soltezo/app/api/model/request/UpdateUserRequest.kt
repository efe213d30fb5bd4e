/*
 * Request body with a required email and three nullable name fields, serialized under the JSON
 * keys named in the annotations.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
    val email: String,
    @Json(name = "username")
    val basicUsername: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?
)
