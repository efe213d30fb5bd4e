/*
 * An order item listed in a remedy shipment, with every field nullable.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemedyOrderItem(
    val id: String?,
    val name: String?,
    val picture: String?
)
