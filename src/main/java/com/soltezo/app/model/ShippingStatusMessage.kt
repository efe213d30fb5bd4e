/*
 * Maps each ShippingStatus to a string resource id for display. The only entry that differs by
 * merchant kind is PENDING, which is worded as ready to ship for route merchants.
 */
package com.soltezo.app.model

import com.soltezo.app.R

class ShippingStatusMessage {
  companion object {
    /**
     * Has no entry for PENDING; INFO_RECEIVED shares the ready-to-ship string.
     */
    val baseMessages: Map<ShippingStatus, Int> =
        mapOf(
            ShippingStatus.UNKNOWN to R.string.shipping_status_unknown,
            ShippingStatus.UNKNOWN_ERROR to R.string.shipping_status_unknown_error,
            ShippingStatus.NOT_ACTIVE to R.string.shipping_status_not_active,
            ShippingStatus.NOT_AVAILABLE to R.string.shipping_status_not_available,
            ShippingStatus.ACTIVE to R.string.shipping_status_active,
            ShippingStatus.REGISTERED to R.string.shipping_status_registered,
            ShippingStatus.INFO_RECEIVED to R.string.shipping_status_ready_to_ship,
            ShippingStatus.AVAILABLE_FOR_PICKUP to R.string.shipping_status_available_for_pickup,
            ShippingStatus.IN_TRANSIT to R.string.shipping_status_in_transit,
            ShippingStatus.OUT_FOR_DELIVERY to R.string.shipping_status_out_for_delivery,
            ShippingStatus.ATTEMPT_FAIL to R.string.shipping_status_attempt_fail,
            ShippingStatus.DELIVERED to R.string.shipping_status_delivered,
            ShippingStatus.EXCEPTION to R.string.shipping_status_exception,
            ShippingStatus.EXPIRED to R.string.shipping_status_expired,
            ShippingStatus.UNKNOWN_CARRIER to R.string.shipping_status_unknown_carrier,
        )

    /**
     * Map plus map takes the right-hand entry on a key clash, so this adds PENDING on top of the
     * base entries.
     */
    val routeMerchantMessages: Map<ShippingStatus, Int> =
        baseMessages +
            mapOf(
                ShippingStatus.PENDING to R.string.shipping_status_ready_to_ship,
            )

    val otherMerchantMessages: Map<ShippingStatus, Int> =
        baseMessages +
            mapOf(
                ShippingStatus.PENDING to R.string.shipping_status_pending,
            )

    /**
     * Never returns null, because a status absent from the chosen map falls back to the unknown
     * string. For example, PENDING with true gives ready_to_ship, and with false gives pending.
     */
    fun get(status: ShippingStatus, isRouteMerchant: Boolean): Int {
      return if (isRouteMerchant) {
        routeMerchantMessages[status]
      } else {
        otherMerchantMessages[status]
      } ?: R.string.shipping_status_unknown
    }
  }
}
