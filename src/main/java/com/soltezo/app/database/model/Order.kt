/*
 * Holds one tracked order as an immutable value, with two derived results: the shipping details to
 * show, preferring the single-order override, and the seconds left before a window closes two
 * calendar days after the order date.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.tracker.model.order.OrderClaimInfo
import com.soltezo.app.tracker.model.order.OrderPermissions
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.tracker.model.order.ShippingDetails
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

data class Order(
    val id: String,
    val routeOrderNumber: String?,
    val orderNumber: String?,
    val orderDate: Date,
    val merchantId: String,
    val isRouteInsured: Boolean?,
    val emailAccountId: String?,
    val items: List<Item>,
    val shippingDetails: ShippingDetails?,
    val isShared: Boolean?,
    val sharedBy: SharedBy?,
    val permissions: List<OrderPermissions>,
    val source: NetworkOrderSource?,
    val status: NetworkOrderStatus?,
    val projectType: String?,
    val eligibleForAppProtect: Boolean?,
    val showRecommendations: Boolean?,
    val claims: List<OrderClaimInfo>?,
    val isMapOrder: Boolean,
    val isSnoozed: Boolean,
    val isRated: Boolean,
    val lastPiercedAt: Date,
    val showOnOrderHistory: Boolean,
    val isEngageOpen: Boolean,
    val hasSignedOutPiercer: Boolean,
    /**
     * Single-order specific shipping details, this will override the order-level details
     * from [shippingDetails]
     */
    val piercedShippingDetails: ShippingDetails?,
    val eligibleForCleanupToast: Boolean,
    val nickname: String?,
) {
    /**
     * Evaluated once on first read and then cached, which cannot go stale since both sources are
     * val; null only when both are null.
     */
    val calculatedShippingDetails: ShippingDetails? by lazy {
        piercedShippingDetails ?: shippingDetails
    }

    /**
     * Returns the time left in seconds for an order to be eligible for PPP.
     */
    fun getRemainingPPPEligibilityTime(): Long {
        val date = Calendar.getInstance()
        date.time = orderDate
        // Adds calendar days in the default time zone, so across a daylight-saving switch the
        // window may be 47 or 49 hours.
        date.add(Calendar.DATE, 2)

        // Negative once the window has passed; an order at noon on day 1 checked at noon on day 2
        // gives 86,400,000 ms.
        val differenceInMills = date.time.time - System.currentTimeMillis()

        // Truncates toward zero, so 1,999 ms gives 1 and -1,500 ms gives -1.
        return TimeUnit.SECONDS.convert(differenceInMills, TimeUnit.MILLISECONDS)
    }
}
