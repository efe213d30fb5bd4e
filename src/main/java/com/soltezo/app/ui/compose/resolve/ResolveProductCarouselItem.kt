/*
 * Holds one carousel entry, replacing the generated hash and string form while equality still
 * compares all three fields, so equal items always hash equally.
 */
package com.soltezo.app.ui.compose.resolve

data class ResolveProductCarouselItem(
    val quantity: Int,
    val productUrl: String,
    val productName: String,
) {
    // Hashing and string form follow the order productUrl, productName, quantity
    override fun hashCode(): Int {
        var result = productUrl.hashCode()
        // Multiplying by 31 before each add keeps field order significant, and Int overflow just
        // wraps.
        result = result * 31 + productName.hashCode()
        result = result * 31 + quantity.hashCode()
        return result
    }

    override fun toString(): String =
        "ResolveProductCarouselItem(productUrl=$productUrl, productName=$productName, quantity=$quantity)"
}
