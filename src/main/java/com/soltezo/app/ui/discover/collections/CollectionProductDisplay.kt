/*
 * Holds the display data for one product entry as a CollectionDetailsDisplay subtype. Equality,
 * hashing and toString are written by hand over all eight properties, so two instances with the
 * same values compare equal.
 */
package com.soltezo.app.ui.discover.collections

import com.soltezo.app.database.model.DiscoverImage

internal class CollectionProductDisplay(
    val id: String?,
    val image: DiscoverImage?,
    val merchantId: String?,
    val storeLogo: String?,
    val name: String?,
    val storeName: String?,
) : CollectionDetailsDisplay() {
    /**
     * Both prices are always null because they are read-only and set to null here. That means they
     * never make two instances differ.
     */
    val price: String? = null
    val compareAtPrice: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other CollectionDetailsDisplay subtype, or null, is never equal to a product.
        if (other !is CollectionProductDisplay) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (merchantId != other.merchantId) return false
        if (storeLogo != other.storeLogo) return false
        if (name != other.name) return false
        if (storeName != other.storeName) return false
        if (price != other.price) return false
        if (compareAtPrice != other.compareAtPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. For example, if every field is null the result stays 0.
        // Otherwise each step multiplies by 31 and adds the next field's hash, using the same
        // fields as equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (storeLogo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (compareAtPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CollectionProductDisplay(id=$id, image=$image, merchantId=$merchantId, storeLogo=$storeLogo, " +
            "name=$name, storeName=$storeName, price=$price, compareAtPrice=$compareAtPrice)"
}
