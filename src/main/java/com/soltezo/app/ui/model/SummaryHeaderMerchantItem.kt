/*
 * An OrderDetails header row for an order's merchant. It holds ids, name, logo, sharing details,
 * an insurance flag, an optional Merchant record and an email, plus two string resource ids for a
 * resolve-an-issue section. Equals and hashCode cover every constructor field and both resource
 * ids, so a change to any of them makes two rows differ. The resource ids are the same for every
 * instance, so they never tell two rows apart.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.R
import com.soltezo.app.database.model.Merchant

class SummaryHeaderMerchantItem (
    val merchantId: String,
    override val orderId: String,
    val routeOrderNumber: String?,
    val merchantName: String,
    val merchantLogo: String,
    val isRouteMerchant: Boolean,
    val sharedByLogo: String?,
    val sharedBy: String?,
    val isOrderRouteInsured: Boolean,
    val merchant: Merchant?,
    val email: String?,
): OrderDetails() {
    /**
     * These hold Int resource ids from R rather than text, and they are fixed for every instance.
     */
    val resolveSectionTitle = R.string.resolve_an_issue
    val resolveSectionSubtitle = R.string.order_summary_resolve_cta_description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryHeaderMerchantItem) return false
        if (merchantId != other.merchantId) return false
        if (orderId != other.orderId) return false
        if (routeOrderNumber != other.routeOrderNumber) return false
        if (merchantName != other.merchantName) return false
        if (merchantLogo != other.merchantLogo) return false
        if (isRouteMerchant != other.isRouteMerchant) return false
        if (sharedByLogo != other.sharedByLogo) return false
        if (sharedBy != other.sharedBy) return false
        if (isOrderRouteInsured != other.isOrderRouteInsured) return false
        // Merchant records are compared with Merchant's own equals, and a null merchant matches
        // only another null.
        if (merchant != other.merchant) return false
        if (resolveSectionTitle != other.resolveSectionTitle) return false
        if (resolveSectionSubtitle != other.resolveSectionSubtitle) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (routeOrderNumber?.hashCode() ?: 0)
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + merchantLogo.hashCode()
        result = 31 * result + (if (isRouteMerchant) 1 else 0)
        result = 31 * result + (sharedByLogo?.hashCode() ?: 0)
        result = 31 * result + (sharedBy?.hashCode() ?: 0)
        result = 31 * result + (if (isOrderRouteInsured) 1 else 0)
        result = 31 * result + (merchant?.hashCode() ?: 0)
        // The resource ids are Ints, so they are added directly; an Int's hashCode is its own
        // value, so the result is the same either way.
        result = 31 * result + (resolveSectionTitle)
        result = 31 * result + (resolveSectionSubtitle)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SummaryHeaderMerchantItem(merchantId=$merchantId, orderId=$orderId, routeOrderNumber=$routeOrderNumber, merchantName=$merchantName, merchantLogo=$merchantLogo, isRouteMerchant=$isRouteMerchant, sharedByLogo=$sharedByLogo, sharedBy=$sharedBy, isOrderRouteInsured=$isOrderRouteInsured, merchant=$merchant, resolveSectionTitle=$resolveSectionTitle, resolveSectionSubtitle=$resolveSectionSubtitle, email=$email)"
    }
}
