/*
 * Holds a map deeplink's targets and flags. Every field defaults to false or empty, so an instance
 * built with no arguments reports hasNoDeeplink as true.
 */
package com.soltezo.app.ui.map.domain

/**
 * fetchedOrdersFromServer and isSubscriptionUpsellBlocked are left out of hasNoDeeplink, so
 * setting only them still counts as no deeplink.
 */
data class MapDeeplinkData(
    val shouldOpenDrawer: Boolean = false,
    val orderId: String = "",
    val shipmentId: String = "",
    val projectId: String = "",
    val shouldOpenProjectDetails: Boolean = false,
    val shouldShowRYiREndedDialog: Boolean = false,
    val fetchedOrdersFromServer: Boolean = false,
    val postPurchaseProtectOrderId: String = "",
    val isSubscriptionUpsellBlocked: Boolean = false,
) {
    /**
     * True when none of the deeplink targets or actions are set.
     */
    val hasNoDeeplink: Boolean
        get() =
            !shouldOpenDrawer && orderId.isEmpty() && shipmentId.isEmpty() && projectId.isEmpty() &&
                !shouldOpenProjectDetails && !shouldShowRYiREndedDialog &&
                postPurchaseProtectOrderId.isEmpty()
}
