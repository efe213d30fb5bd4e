/*
 * An order line item whose price and quantity arrive as strings.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    val id: String,
    val currency: String,
    val name: String,
    @Json(name = "price") val _price: String? = null,
    val imageUrl: String?,
    val shipmentId: String?,
    @Json(name = "quantity") val _quantity: String? = null,
) {
    /**
     * Null when missing or not a whole number, e.g. "12.50".
     */
    val price get() = _price?.toIntOrNull()
    val quantity get() = _quantity?.toIntOrNull()
    /**
     * Set once at construction; quantity "3" gives "Shoe (x3)".
     */
    val nameWithQuantity: String =
        if ((quantity ?: 0) > 1) {
            "$name (x$quantity)"
        } else {
            name
        }
}
