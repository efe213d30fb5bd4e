/*
 * Immutable state for the order summary, made only of vals, so a changed state can only come from
 * copy() or a new instance.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryOrderStatusCell
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState

/**
 * A null orderInfo alone does not tell whether loading ended, because isOrderFetchComplete is
 * tracked as a separate flag.
 */
data class OrderSummaryUiState (
    val isInternalNavigationAvailable: Boolean,
    val orderInfo: OrderInfo?,
    val isOrderFetchComplete: Boolean,
    val shipmentCells: List<OrderSummaryShipmentCell>,
    val orderStatusCell: OrderSummaryOrderStatusCell?,
    val isAmazonSignInVisible: Boolean,
    val numberOfEmptyAmazonOrders: Int,
    val additionalInfo: OrderSummaryAdditionalInfo?,
    val isOrderInArmorPiercerQueue: Boolean,
    val isOrderEligibleForPostPurchaseProtect: Boolean,
    val badgeUiState: SubscriptionBadgeUiState?

)
