/*
 * An OrderDetails row that holds extra summary facts about an order: insurance flag, order date,
 * order numbers, shipping address, email, access scope, merchant name and whether the row shows
 * expanded. Equals and hashCode cover all ten constructor fields, so two rows match only when
 * every field does. This includes shouldBeExpanded, so the same order shown expanded and collapsed
 * counts as two different rows. toString lists the same fields.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.tracker.model.order.PermissionScopeType

/**
 * orderId overrides the base property, so code reading OrderDetails.orderId gets the value passed
 * here.
 */
class SummaryAdditionalInfoItem( override val orderId: String,
                                 val isOrderRouteInsured: Boolean,
                                 val orderedDate: String?,
                                 val routeOrderNumber: String?,
                                 val orderNumber: String?,
                                 val shippingAddress: String?,
                                 val email: String?,
                                 val accessLevel: PermissionScopeType?,
                                 val merchantName: String,
                                 val shouldBeExpanded: Boolean
) : OrderDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryAdditionalInfoItem) return false

        if (orderId != other.orderId) return false
        if (isOrderRouteInsured != other.isOrderRouteInsured) return false
        // Each nullable field matches only when both values are null or both are equal, so a
        // missing email differs from any given one.
        if (orderedDate != other.orderedDate) return false
        if (routeOrderNumber != other.routeOrderNumber) return false
        if (orderNumber != other.orderNumber) return false
        if (shippingAddress != other.shippingAddress) return false
        if (email != other.email) return false
        if (accessLevel != other.accessLevel) return false
        if (merchantName != other.merchantName) return false
        if(shouldBeExpanded != other.shouldBeExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // With orderId hash h and the order insured, the result becomes 31 * h + 1 before the next
        // field is folded in.
        result = 31 * result + (if (isOrderRouteInsured) 1 else 0)
        result = 31 * result + (orderedDate?.hashCode() ?: 0)
        result = 31 * result + (routeOrderNumber?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (accessLevel?.hashCode() ?: 0)
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + (if (shouldBeExpanded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SummaryAdditionalInfoItem(orderId=$orderId, isOrderRouteInsured=$isOrderRouteInsured, " +
            "orderedDate=$orderedDate, routeOrderNumber=$routeOrderNumber, orderNumber=$orderNumber, " +
            "shippingAddress=$shippingAddress, email=$email, accessLevel=$accessLevel, " +
            "merchantName=$merchantName, shouldBeExpanded=$shouldBeExpanded)"
    }
}
