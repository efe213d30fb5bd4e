/*
 * An OrderDetails item for a merchant promotion with an optional branded image and link target,
 * compared by value across all four constructor fields.
 */
package com.soltezo.app.ui.model

class OrderDetailsMerchantPromo (
    val merchantName: String,
    val merchantId: String,
    val brandedContentImageUrl: String?,
    val brandedContentImageLinkUrl: String?,
) : OrderDetails() {
    /**
     * Both optional URLs must match too, and a null matches only another null, so a promo without
     * an image differs from one that has an image.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsMerchantPromo) return false
        if (merchantName != other.merchantName) return false
        if (merchantId != other.merchantId) return false
        if (brandedContentImageUrl != other.brandedContentImageUrl) return false
        if (brandedContentImageLinkUrl != other.brandedContentImageLinkUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = merchantName.hashCode()
        result = 31 * result + merchantId.hashCode()
        // A null URL adds 0, which follows the same null rule that equals uses.
        result = 31 * result + (brandedContentImageUrl?.hashCode() ?: 0)
        result = 31 * result + (brandedContentImageLinkUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsMerchantPromo(merchantName=$merchantName, merchantId=$merchantId, " +
                "brandedContentImageUrl=$brandedContentImageUrl, " +
                "brandedContentImageLinkUrl=$brandedContentImageLinkUrl)"
    }
}
