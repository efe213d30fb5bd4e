package com.soltezo.app.ui.orderHistory.model

import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.core.ImmutableList
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.isValidURL
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.orderHistory.DefaultOrderHistoryUIFactory
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.util.getWarningAlertForOrderAndShipments

/**
 * Represents an item cell in the order history. Each unique cell is a sealed class (or subclass)
 * instance for this class.
 */
sealed class OrderHistoryCell(
    open val orderInfo: OrderInfo,
    val requireSignIn: Boolean = false,
    val hasMissingOrderDetails: Boolean = false,
    @StringRes open val contextualMessage: Int? = null,
    open val shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus> = ImmutableList(listOf()),
    open val itemsTitleList: ImmutableList<String> = ImmutableList(listOf()),
    open val itemsThumbnailList: ImmutableList<OrderItemThumbnail> =
        ImmutableList(listOf()),
    open val sharedBy: SharedBy? = null,
    open val isGreen: Boolean = false,
    open val isOrderProtected: Boolean = false,
    open val isEngageCarouselOpen: Boolean,
    open val isProtectEligible: Boolean
) {
    val orderId get() = orderInfo.order.id

    /** Type pills shown for the order; null when the order is shared or has none. */
    val orderType: List<OrderTypeStates>?
        get() =
            if (
                sharedBy != null
            ) {
                // A shared order shows no type pills, even when it is green or protected.
                null
            } else if (sharedBy == null && isOrderProtected && isGreen) {
                // Protected comes before Green when both apply.
                listOf(
                    OrderTypeStates.Protected,
                    OrderTypeStates.Green
                )
            } else if (sharedBy == null && isOrderProtected) {
                listOf(OrderTypeStates.Protected)
            } else if (isGreen) {
                listOf(OrderTypeStates.Green)
            } else {
                null
            }

    /**
     * A cell that requires sign-in never shows thumbnails, so AmazonSignInCell hides the
     * thumbnails it carries.
     */
    val areThumbnailsVisible: Boolean
        get() = itemsThumbnailList.items.isNotEmpty() && !requireSignIn

    /** Callbacks for the cells. */
    var merchantClickCallback: ((Merchant) -> Unit)? = null

    /**
     * Callbacks live in the base class body, not in any data class constructor, so they are left
     * out of equals, hashCode and toString, and a copy() starts with all of them null until they
     * are set again.
     */
    var orderClickCallback: ((String) -> Unit)? = null

    var moreInfoCallback: ((OrderInfo) -> Unit)? = null

    var signInCallback: ((Order) -> Unit)? = null

    /**
     * Whether the spacer beside the order image is shown: it is when the order
     * is shared, green or protected.
     */
    val isSpacerVisible: Boolean
        get() = sharedBy != null || isGreen || isOrderProtected

    /**
     * OrderItemsWithThumbnailsCell is a cell that displays the order
     * items with their corresponding thumbnails (images).
     *
     * @param orderInfo Order info data
     * @param itemsThumbnailList List of item thumbnails. Maps the thumbnails with its corresponding quantity
     * @param sharedBy Who shared the order, if it is shared
     * @param isGreen Whether the order has a project type
     */
    data class OrderItemsWithThumbnailsCell(
        override val orderInfo: OrderInfo,
        override val shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
        override val itemsThumbnailList: ImmutableList<OrderItemThumbnail>,
        override val sharedBy: SharedBy?,
        override val isGreen: Boolean,
        val warningAlert: WarningAlert?,
        override val isEngageCarouselOpen: Boolean,
        override val isProtectEligible: Boolean
    ) : OrderHistoryCell(
        orderInfo,
        contextualMessage = null,
        shipmentStatuses = shipmentStatuses,
        itemsThumbnailList = itemsThumbnailList,
        sharedBy = sharedBy,
        isGreen = isGreen,
        isOrderProtected = orderInfo.isProtected(),
        isEngageCarouselOpen = isEngageCarouselOpen,
        isProtectEligible = isProtectEligible
    )

    /**
     * OrderItemsWithoutImageCell is a cell that displays the order
     * items without images. Used when no item has an http image URL.
     *
     * @param orderInfo Order info data
     * @param itemsTitleList List of item names
     * @param sharedBy Who shared the order, if it is shared
     * @param isGreen Whether the order has a project type
     */
    data class OrderItemsWithoutImageCell(
        override val orderInfo: OrderInfo,
        override val shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
        override val itemsTitleList: ImmutableList<String>,
        override val sharedBy: SharedBy?,
        override val isGreen: Boolean,
        val warningAlert: WarningAlert?,
        override val isEngageCarouselOpen: Boolean,
        override val isProtectEligible: Boolean
    ) : OrderHistoryCell(
        orderInfo,
        contextualMessage = null,
        shipmentStatuses = shipmentStatuses,
        itemsTitleList = itemsTitleList,
        sharedBy = sharedBy,
        isGreen = isGreen,
        isOrderProtected = orderInfo.isProtected(),
        isEngageCarouselOpen = isEngageCarouselOpen,
        isProtectEligible = isProtectEligible
    )

    /**
     * OrderWithoutItemsCell is a cell that displays orders without items.
     *
     * @param orderInfo Order info data
     * @param shipmentStatuses RouteShipments data
     * @param sharedBy Who shared the order, if it is shared
     * @param isGreen Whether the order has a project type
     */
    data class OrderWithoutItemsCell(
        override val orderInfo: OrderInfo,
        override val shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
        override val sharedBy: SharedBy?,
        override val isGreen: Boolean,
        val warningAlert: WarningAlert?,
        override val isEngageCarouselOpen: Boolean,
        override val isProtectEligible: Boolean
    ) : OrderHistoryCell(
        orderInfo,
        hasMissingOrderDetails = true,
        contextualMessage = null,
        shipmentStatuses = shipmentStatuses,
        sharedBy = sharedBy,
        isGreen = isGreen,
        isOrderProtected = orderInfo.isProtected(),
        isEngageCarouselOpen = isEngageCarouselOpen,
        isProtectEligible = isProtectEligible
    )

    /**
     * AmazonSignInCell is a cell that displays a sign in message for Amazon
     * orders whose order or tracking details still need piercing.
     *
     * @param orderInfo Order info data
     * @param contextualMessage Sign in message shown in the cell
     * @param itemsThumbnailList List of item thumbnails. Maps the thumbnails with its corresponding quantity
     */
    data class AmazonSignInCell(
        override val orderInfo: OrderInfo,
        @StringRes override val contextualMessage: Int? = R.string.sign_in_for_tracking,
        override val itemsThumbnailList: ImmutableList<OrderItemThumbnail>
    ) : OrderHistoryCell(
        orderInfo,
        contextualMessage = contextualMessage,
        requireSignIn = true,
        itemsThumbnailList = itemsThumbnailList,
        isEngageCarouselOpen = false,
        isProtectEligible = false
    )

    companion object {
        /**
         * Factory method uses a set of rules to determine which [OrderHistoryCell] an
         * [OrderInfo] becomes within the orders list.
         */
        fun from(
            orderInfo: OrderInfo,
            isSignedIn: Boolean,
            orderHistoryUIFactory: DefaultOrderHistoryUIFactory,
            isEngageCarouselOpen: Boolean,
            isProtectEligibleUseCase: PostPurchaseProtectEligibilityUseCase
        ): OrderHistoryCell {
            // Either missing order details or missing tracking details is enough to need piercing.
            val amazonDetailsNeedPiercing = orderInfo.needsAmazonOrderDetailsPiercing ||
                orderInfo.needsAmazonTrackingDetailsPiercing

            val order = orderInfo.order

            // Checked first, so an order that needs Amazon piercing gets the sign-in cell while
            // signed out, even when it has no items or has http images. Once signed in, the same
            // order goes through the remaining rules.
            if (!isSignedIn && amazonDetailsNeedPiercing) {
                // Items sharing a name collapse into one thumbnail, which uses the first item's
                // image URL. The count is the number of entries, not their quantity: three "Mug"
                // entries give one thumbnail with count 3.
                return AmazonSignInCell(
                    orderInfo = orderInfo,
                    itemsThumbnailList = ImmutableList(
                        order.items
                            .filter { it.imageUrl.isValidURL() }
                            .groupBy { it.name }
                            .map { OrderItemThumbnail(it.value.first().imageUrl!!, it.value.size) }
                    )
                )
            } else if (order.items.isEmpty()) {
                // An empty item list marks the cell as missing order details. Green means the
                // order's projectType is non-blank.
                return OrderWithoutItemsCell(
                    orderInfo = orderInfo,
                    shipmentStatuses = ImmutableList(
                        orderHistoryUIFactory.createListOfShipmentsFromOrder(
                            orderInfo
                        )
                    ),
                    sharedBy = when (order.isShared) {
                        // sharedBy is used only when the order is flagged shared; otherwise it is
                        // dropped even if set.
                        true -> order.sharedBy
                        else -> null
                    },
                    isGreen = !order.projectType.isNullOrBlank(),
                    warningAlert = orderInfo.getWarningAlertForOrderAndShipments(true),
                    isEngageCarouselOpen = isEngageCarouselOpen,
                    isProtectEligible = isProtectEligibleUseCase(orderInfo)
                )
            } else if (order.items.none { !it.imageUrl.isNullOrEmpty() && it.imageUrl?.startsWith("http") != false }) {
                return OrderItemsWithoutImageCell(
                    orderInfo = orderInfo,
                    shipmentStatuses = ImmutableList(
                        orderHistoryUIFactory.createListOfShipmentsFromOrder(
                            orderInfo
                        )
                    ),
                    itemsTitleList = ImmutableList(
                        order
                            .items
                            .map { item ->
                                val qty = item.quantity ?: 1
                                // Null quantity counts as 1, and the suffix appears only above 1.
                                // Quantity 3 gives "Mug (x3)", while 0 or 1 gives just "Mug".
                                item.name.let { if (qty > 1) "$it ${"(x$qty)"}" else it }
                            }
                    ),
                    sharedBy = when (order.isShared) {
                        true -> order.sharedBy
                        else -> null
                    },
                    isGreen = !order.projectType.isNullOrBlank(),
                    warningAlert = orderInfo.getWarningAlertForOrderAndShipments(true),
                    isEngageCarouselOpen = isEngageCarouselOpen,
                    isProtectEligible = isProtectEligibleUseCase(orderInfo)
                )
            } else {
                // At least one item has an http image URL here. The thumbnails are still filtered
                // by isValidURL and grouped by name like the sign-in cell, so the count is entries
                // per name, not quantity.
                return OrderItemsWithThumbnailsCell(
                    orderInfo = orderInfo,
                    shipmentStatuses = ImmutableList(
                        orderHistoryUIFactory.createListOfShipmentsFromOrder(
                            orderInfo
                        )
                    ),
                    itemsThumbnailList = ImmutableList(
                        order
                            .items
                            .filter { it.imageUrl.isValidURL() }
                            .groupBy { it.name }
                            .map { OrderItemThumbnail(it.value.first().imageUrl!!, it.value.size) }
                    ),
                    sharedBy = when (order.isShared) {
                        true -> order.sharedBy
                        else -> null
                    },
                    isGreen = !order.projectType.isNullOrBlank(),
                    warningAlert = orderInfo.getWarningAlertForOrderAndShipments(true),
                    isEngageCarouselOpen = isEngageCarouselOpen,
                    isProtectEligible = isProtectEligibleUseCase(orderInfo)
                )
            }
        }
    }
}
