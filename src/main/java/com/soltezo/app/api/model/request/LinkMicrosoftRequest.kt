/*
 * Carries one id_token string, with the JSON member name matching the property.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkMicrosoftRequest(
    val id_token: String
)
