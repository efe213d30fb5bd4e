/*
 * Request body holding one required email account ID, with a generated Moshi adapter.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlinkEmailRequest(
    val emailAccountId: String
)
