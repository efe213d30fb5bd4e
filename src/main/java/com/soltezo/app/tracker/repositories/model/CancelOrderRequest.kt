/*
 * Moshi request body that holds one required boolean cancel flag.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
    val cancel: Boolean
)
