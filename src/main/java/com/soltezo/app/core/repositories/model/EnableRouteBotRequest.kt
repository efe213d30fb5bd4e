/*
 * Wraps one required code string for Moshi serialization.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnableRouteBotRequest(val code: String)
