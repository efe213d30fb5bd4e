/*
 * Turns protected orders, their shipments and a merchant into a flat list of
 * AllProtectedOrdersModel rows. There are two builders, one for ProtectedOrder and one for
 * ProtectedOrderV3. Each builder drops orders that have no instance items and sorts the rest
 * newest first. It then groups each order's items by shipmentId and then by orderItemId, and emits
 * divider, item, issue and button rows. Each Item and Issue row gets a click lambda that captures
 * the order, the shipment map and its items, so the ResolveFlowIssueObject is only built when the
 * row is tapped and is then passed to the caller's callback. The V3 path also uses
 * toClaimDeflectionFlowType to turn each item's pre-assessment result into a claim deflection
 * flow, gated by feature flags.
 */
package com.soltezo.app.ui.resolve

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.resolve.model.ProtectedInstanceItem
import com.soltezo.app.resolve.model.ProtectedInstanceItemV3
import com.soltezo.app.resolve.model.ProtectedOrder
import com.soltezo.app.resolve.model.ProtectedOrderV3
import com.soltezo.app.resolve.model.ProtectedShipment
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.model.ResolveFlowItemObject
import com.soltezo.app.resolve.model.ResolveMerchant
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.soltezo.app.resolve.model.enums.ResolveMerchantContactType
import java.util.ArrayList
import java.util.Date

/**
 * Emits rows only for the first maxItems sorted orders. Items with a non-empty issueId become
 * Issue rows, one per distinct issue. The remaining items become Item rows, one per orderItemId,
 * plus an optional select-all row. When the input has more than maxItems orders, a ViewMoreButton
 * is appended at the end.
 */
fun convertProtectedOrdersToUIModel(
    merchant: ResolveMerchant,
    orders: List<ProtectedOrder>,
    shipments: List<ProtectedShipment>,
    insertDateDivider: Boolean,
    itemCallback: ((ProtectedInstanceItem, ResolveFlowIssueObject, View?) -> Unit),
    issueStatusCallback: ((ProtectedInstanceItem, String) -> Unit),
    insertShipmentDivider: Boolean = false,
    insertSelectAll: Boolean = false,
    maxItems: Int = Int.MAX_VALUE,
    viewAllOrdersButtonCallback: (() -> Unit)? = null
): ArrayList<AllProtectedOrdersModel> {
    val resultList = arrayListOf<AllProtectedOrdersModel>()

    // Orders with null or empty instanceItems are removed before the maxItems cut, so they never
    // take a visible slot.
    val sortedOrders = orders
        .filter { it.instanceItems.isNullOrEmpty().not() }
        .sortedByDescending { it.createdOn }
    // associateBy keeps the last shipment when two share an id.
    val shipmentMap = shipments.associateBy { it.id }
    // Clamping keeps subList in range: with maxItems 3 and 2 sorted orders, subList(0, 2) is used.
    val max = minOf(maxItems, sortedOrders.size)
    sortedOrders.subList(0, max).forEachIndexed { i, order ->
        if (insertDateDivider) {
            // The second argument, which the V3 builder names isPastMaxOrder, is always false here
            // because hidden orders are never emitted.
            resultList.add(AllProtectedOrdersModel.DateDivider(order.createdOn.humanReadableMonthDayYear(), false))
        }

        // groupBy keeps the order in which shipment ids first appear, and items with a null
        // shipmentId form their own group.
        val groupedInstanceItems = order.instanceItems?.groupBy {
            it.shipmentId
        }

        // count is the 1-based position of the current shipment group within this order, used for
        // divider numbering and for the top margin from the second group on.
        var count = 0
        groupedInstanceItems?.forEach { (shipmentId, itemsForShipment) ->
            count++
            val issueItems = itemsForShipment.filter { it.issueId.isNullOrEmpty().not() }

            val nonIssueItems = itemsForShipment.filter { it.issueId.isNullOrEmpty() }

            // With the flag set and 3 shipment groups, this emits
            // ShipmentDivider(1,3,false,false), then (2,3,true,false), then (3,3,true,false). A
            // single-shipment order gets no divider.
            if (insertShipmentDivider && groupedInstanceItems.size > 1) {
                resultList.add(
                    AllProtectedOrdersModel.ShipmentDivider(count, groupedInstanceItems.size, count > 1, false)
                )
            }

            if (issueItems.isNotEmpty()) {
                // Items sharing an issueId collapse into one Issue row whose count is the group
                // size. The key is never null here because of the filter above.
                val issueGroups: Map<String?, List<ProtectedInstanceItem>> = issueItems.groupBy { it.issueId }

                for ((_, itemsInIssue) in issueGroups) {
                    // The status and date come from the most recently updated item, and the sort
                    // places null updatedOn last. The image comes from the first item in input
                    // order, which may not be the newest item. first() cannot fail because groupBy
                    // never produces an empty group.
                    val item = itemsInIssue.sortedByDescending { it.updatedOn }.first()
                    val imageUrl = itemsInIssue.first().imageUrl

                    // A missing status shows empty text, and the click lambda below then does
                    // nothing.
                    val text = item.issueStatus?.issueStatusText ?: ""
                    val updatedOnText = item.updatedOn?.let { it.humanReadableMonthDayYear() } ?: ""
                    resultList.add(
                        AllProtectedOrdersModel.Issue(
                            numItems = itemsInIssue.size,
                            imageUrl = imageUrl,
                            statusText = text,
                            itemName = "",
                            updatedDateString = updatedOnText
                        ) { _, _ ->
                            if (item.issueStatus != null) {
                                // The callback receives the newest item of the issue and the id of
                                // its order.
                                issueStatusCallback(item, order.id)
                            }
                        }
                    )
                }
            }

            // The select-all row needs the flag and at least two non-issue items in this shipment;
            // a shipment with one claimable item shows only its own Item row.
            if (insertSelectAll && nonIssueItems.size > 1) {
                // Takes the first non-null image, unlike the per-group rows, which also skip empty
                // strings.
                val selectAllImageUrl = nonIssueItems.find { it.imageUrl != null }?.imageUrl
                resultList.add(
                    AllProtectedOrdersModel.Item(
                        numItems = nonIssueItems.size,
                        imageUrl = selectAllImageUrl,
                        itemName = "",
                        isMultipleItemTypes = true,
                        subtitleRes = null,
                        subtitleDateText = null,
                    ) { resolveFlowObject, view ->
                        val shipment = shipmentMap[shipmentId ?: ""]
                        // isMultipleItemTypes is read from the object the row hands back on click,
                        // not fixed when the row is built.
                        val isMultipleItemTypes = resolveFlowObject.isMultipleItemTypes
                        // The issue object covers every non-issue item of this shipment, and the
                        // first of those items is passed as the representative item.
                        val resolveFlowObj = mapResolveIssueObject(
                            merchant = merchant,
                            itemsForShipment = nonIssueItems,
                            protectedOrder = order,
                            shipment = shipment,
                            isMultipleItemTypes = isMultipleItemTypes
                        )

                        itemCallback(
                            nonIssueItems.first(),
                            resolveFlowObj,
                            view
                        )
                    }
                )
            }
            // Grouping by orderItemId shows repeated instances of one order item as a single row;
            // three instances with the same orderItemId give numItems 3.
            val groupedItems = nonIssueItems.groupBy { it.orderItemId }
            for ((_, itemsForGroup) in groupedItems) {
                if (itemsForGroup.isNotEmpty()) {
                    // Uses the first image that is neither null nor empty within the group.
                    val image = itemsForGroup.find { it.imageUrl.isNullOrEmpty().not() }?.imageUrl
                    val firstItem = itemsForGroup.firstOrNull()
                    // Picks the subtitle. Any non-null lastDateToFileClaim on the first item
                    // selects window_closed_x. Failing that, a delivery time on the shipment
                    // selects delivered_x. Otherwise the row has no subtitle.
                    val relevantDate = if (firstItem?.lastDateToFileClaim != null) {
                        R.string.window_closed_x to itemsForGroup.first().lastDateToFileClaim
                    } else if (shipmentMap[shipmentId]?.deliveryTime != null) {
                        R.string.delivered_x to shipmentMap[shipmentId]?.deliveryTime
                    } else {
                        null to null
                    }
                    // Clicking builds the issue object from this group's items only, not from the
                    // whole shipment.
                    resultList.add(
                        AllProtectedOrdersModel.Item(
                            numItems = itemsForGroup.size,
                            imageUrl = image,
                            itemName = itemsForGroup.first().name,
                            isMultipleItemTypes = false,
                            subtitleRes = relevantDate.first,
                            subtitleDateText = relevantDate.second?.humanReadableMonthDayYear(),
                        ) { resolveFlowObject, view ->
                            val shipment = shipmentMap[shipmentId ?: ""]
                            val isMultipleItemTypes = resolveFlowObject.isMultipleItemTypes
                            val resolveFlowObj = mapResolveIssueObject(
                                merchant = merchant,
                                itemsForShipment = itemsForGroup,
                                protectedOrder = order,
                                shipment = shipment,
                                isMultipleItemTypes = isMultipleItemTypes
                            )

                            itemCallback(
                                itemsForGroup.first(),
                                resolveFlowObj,
                                view
                            )
                        }
                    )
                }
            }
        }

        // The test uses the full sorted size, so when the list is cut a divider also follows the
        // last shown order. With 5 orders and maxItems 2, index 1 still gets a divider because 1 <
        // 4, and the block at 164 removes it.
        if (sortedOrders.size > 1 && i < sortedOrders.size - 1) {
            resultList.add(AllProtectedOrdersModel.OrderDivider(false))
        }
    }

    // Counts every input order, including ones dropped for having no items. With 3 orders, one of
    // them empty, and maxItems 2, two orders are shown and the button is still added.
    if (orders.size > maxItems) {
        if (resultList.lastOrNull() is AllProtectedOrdersModel.OrderDivider) {
            // Removes the trailing divider so the button follows the last shown order directly.
            resultList.removeLast()
        }
        resultList.add(
            AllProtectedOrdersModel.ViewMoreButton(
                R.string.view_all_orders
            ) {
                // When no callback is supplied, the button does nothing.
                viewAllOrdersButtonCallback?.invoke()
            }
        )
    }

    return resultList
}

/**
 * Emits rows for every sorted order rather than cutting the list, and flags the rows of orders at
 * index maxItems or later with isPastMaxOrder. Each shipment gets a ShipmentDivider followed by
 * one ItemsAndIssuesForSingleShipment row that bundles its item rows and its claim rows. ViewMore
 * and ViewLess buttons mark the boundary after the maxItems-th order and the end of the list.
 */
fun convertProtectedOrdersV3ToUIModel(
    merchant: ResolveMerchant,
    orders: List<ProtectedOrderV3>,
    shipments: List<ProtectedShipment>,
    insertDateDivider: Boolean,
    itemCallback: ((ProtectedInstanceItemV3, ResolveFlowIssueObject, View?) -> Unit),
    issueStatusCallback: ((String) -> Unit),
    maxItems: Int = Int.MAX_VALUE,
    isNoTrackingDeflectionFlowEnabled: Boolean,
    isTooEarlyDeflectionFlowEnabled: Boolean,
    isLabelCreatedDeflectionFlowEnabled: Boolean,
    viewMoreOrdersButtonCallback: (() -> Unit)? = null,
    viewLessOrdersButtonCallback: (() -> Unit)? = null
): ArrayList<AllProtectedOrdersModel> {
    val resultList = arrayListOf<AllProtectedOrdersModel>()
    val sortedOrders = orders
        .filter { !it.instanceItems.isNullOrEmpty() }
        .sortedByDescending { it.createdOn }
    val shipmentMap = shipments.associateBy { it.id }
    sortedOrders.forEachIndexed { index, order ->
        if (insertDateDivider) {
            // With maxItems 2, the orders at index 2 and above have rows flagged isPastMaxOrder.
            resultList.add(
                AllProtectedOrdersModel.DateDivider(
                    dateString = order.createdOn.humanReadableMonthDayYear(),
                    isPastMaxOrder = index >= maxItems
                )
            )
        }
        val groupedInstanceItems = order.instanceItems?.groupBy {
            it.shipmentId
        }
        var count = 0
        // Unlike the first builder, a divider is added for every shipment group, including the
        // only one.
        groupedInstanceItems?.forEach { (shipmentId, itemsForShipment) ->
            count++

            resultList.add(
                AllProtectedOrdersModel.ShipmentDivider(
                    index = count,
                    total = groupedInstanceItems.size,
                    needsTopMargin = count > 1,
                    isPastMaxOrder = index >= maxItems
                )
            )
            // Collects this shipment's Item rows, which are bundled into one row at 355.
            val itemsAndIssues = ArrayList<AllProtectedOrdersModel.Item>()
            // Only items whose shouldDisplay is true are kept; null counts as false.
            val filteredShipmentsForPreShipment = itemsForShipment.filter {
                it.shouldDisplay == true
            }
            // The select-all row needs at least two displayable items in this shipment.
            if (filteredShipmentsForPreShipment.size > 1) {
                val selectAllImageUrl = filteredShipmentsForPreShipment.find { it.imageUrl != null }?.imageUrl
                itemsAndIssues.add(
                    AllProtectedOrdersModel.Item(
                        numItems = filteredShipmentsForPreShipment.size,
                        imageUrl = selectAllImageUrl,
                        itemName = "",
                        isMultipleItemTypes = true,
                        subtitleRes = null,
                        subtitleDateText = null,
                    ) { resolveFlowObject, view ->
                        val shipment = shipmentMap[shipmentId ?: ""]
                        val isMultipleItemTypes = resolveFlowObject.isMultipleItemTypes
                        // The flow comes from the first displayable item's preassessmentResult,
                        // using all three flags as given. A null flow leaves both
                        // claimDeflectionFlow and claimBlockingReason null in the built object.
                        val resolveFlowObj = toClaimDeflectionFlowType(
                            preAssessmentResult = filteredShipmentsForPreShipment.firstOrNull()?.preassessmentResult,
                            showNoTrackingFlow = isNoTrackingDeflectionFlowEnabled,
                            showTooEarlyFlow = isTooEarlyDeflectionFlowEnabled,
                            showLabelCreated = isLabelCreatedDeflectionFlowEnabled
                        ).let {
                            mapResolveIssueObjectV3(
                                merchant = merchant,
                                itemsForShipment = filteredShipmentsForPreShipment,
                                protectedOrder = order,
                                shipment = shipment,
                                isMultipleItemTypes = isMultipleItemTypes,
                                claimDeflectionFlowType = it,
                                preAssessmentResult = filteredShipmentsForPreShipment.firstOrNull()?.preassessmentResult
                            )
                        }
                        // first() cannot fail here because the list has more than one element.
                        itemCallback(
                            filteredShipmentsForPreShipment.first(),
                            resolveFlowObj,
                            view
                        )
                    }
                )
            }
            // Groups every item of the shipment, and each group is shown or hidden by its first
            // item at 266.
            val groupedItems = itemsForShipment.groupBy { it.orderItemId }
            groupedItems.forEach { (_, itemsForGroup) ->
                if (itemsForGroup.isNotEmpty()) {
                    // If a group's first item is hidden, the whole group is skipped, even when
                    // later items in it have shouldDisplay true.
                    val shouldDisplay = itemsForGroup.firstOrNull()?.shouldDisplay == true
                    if (shouldDisplay) {
                        val image = itemsForGroup.find { it.imageUrl.isNullOrEmpty().not() }?.imageUrl
                        val firstItem = itemsForGroup.first()
                        // window_closed_x is used only when claimFileWindowEnd is before the
                        // current time at build time. An end date of yesterday gives "window
                        // closed", while an end date of tomorrow falls through to the delivery
                        // time, if one is known.
                        val relevantDate = if (
                            (
                                firstItem.claimFileWindowEnd != null &&
                                    firstItem.claimFileWindowEnd?.before(Date()) == true
                                )
                        ) {
                            R.string.window_closed_x to firstItem.claimFileWindowEnd
                        } else if (shipmentMap[shipmentId]?.deliveryTime != null) {
                            R.string.delivered_x to shipmentMap[shipmentId]?.deliveryTime
                        } else {
                            null to null
                        }

                        // The shipment is looked up while the row is built here, whereas the
                        // select-all row looks it up on click.
                        val shipment = shipmentMap[shipmentId ?: ""]
                        // Passing true for the too-early flow means a too-early result still sets
                        // the row's flow type, and therefore its summary text, even when that flag
                        // is off. The flag is applied only on click, at 304. For example,
                        // DELIVERED_WAIT_TO_FILE with the flag off gives a row carrying TOO_EARLY
                        // whose click passes a null flow.
                        val claimDeflectionFlowType = toClaimDeflectionFlowType(
                            preAssessmentResult = firstItem.preassessmentResult,
                            showNoTrackingFlow = isNoTrackingDeflectionFlowEnabled,
                            showTooEarlyFlow = true,
                            showLabelCreated = isLabelCreatedDeflectionFlowEnabled
                        )
                        // Arguments are positional. The seventh is firstItem.wismoSummaryText,
                        // supplied only when a flow type exists and null otherwise, and the eighth
                        // is the flow type itself.
                        itemsAndIssues.add(
                            AllProtectedOrdersModel.Item(
                                itemsForGroup.size,
                                image,
                                firstItem.name,
                                false,
                                relevantDate.first,
                                relevantDate.second?.humanReadableMonthDayYear(),
                                if (claimDeflectionFlowType != null) firstItem.wismoSummaryText else null,
                                claimDeflectionFlowType
                            ) { resolveFlowObject, view ->
                                val isMultipleItemTypes = resolveFlowObject.isMultipleItemTypes
                                // The too-early flow is only forwarded when it is enabled
                                val resolveFlowObj = claimDeflectionFlowType?.let {
                                    if (it == ClaimDeflectionFlow.TOO_EARLY && isTooEarlyDeflectionFlowEnabled.not()) {
                                        null
                                    } else {
                                        it
                                    }
                                }.let {
                                    // When the flow resolves to null, the mapper also sets
                                    // claimBlockingReason to null, although preAssessmentResult is
                                    // still passed in.
                                    mapResolveIssueObjectV3(
                                        merchant = merchant,
                                        itemsForShipment = itemsForGroup,
                                        protectedOrder = order,
                                        shipment = shipment,
                                        isMultipleItemTypes = isMultipleItemTypes,
                                        claimDeflectionFlowType = it,
                                        preAssessmentResult = firstItem.preassessmentResult
                                    )
                                }
                                itemCallback(
                                    firstItem,
                                    resolveFlowObj,
                                    view
                                )
                            }
                        )
                    }
                }
            }
            val issueItems: ArrayList<AllProtectedOrdersModel.Issue> = ArrayList()
            // A claim belongs to this shipment when any of its claim items carries this
            // shipmentId, so a claim that spans two shipments is listed under each of them.
            val orderV3Claims = order.claims.filter {
                it.claimItems.any { claimItem ->
                    claimItem.shipmentId == shipmentId
                }
            }
            for (claim in orderV3Claims) {
                // Each claim row shows only the first claim item's image and date, and its count
                // is fixed at 1.
                val claimItem = claim.claimItems.firstOrNull()
                val image = claimItem?.imageUrl
                // The header falls back from the claim's header to the first item's status, and
                // then to empty text.
                val claimStatusHeader = claim.claimStatusHeader ?: claimItem?.claimItemStatus ?: ""
                // A claim with no items, or with no updatedOn, shows an empty date.
                val text = claimItem?.updatedOn?.let { it.humanReadableMonthDayYear() } ?: ""
                issueItems.add(
                    AllProtectedOrdersModel.Issue(
                        numItems = 1,
                        imageUrl = image,
                        statusText = claimStatusHeader,
                        itemName = "",
                        updatedDateString = text

                    ) { _, _ ->
                        issueStatusCallback(claim.claimId)
                    }
                )
            }
            itemsAndIssues.let {
                // One bundle row is added per shipment even when it has neither displayable items
                // nor claims.
                resultList.add(
                    AllProtectedOrdersModel.ItemsAndIssuesForSingleShipment(
                        items = it,
                        issues = issueItems,
                        isPastMaxOrder = index >= maxItems
                    )
                )
            }
        }

        // With 5 orders and maxItems 2, ViewMore follows the order at index 1 and ViewLess follows
        // the order at index 4. With maxItems or fewer orders, neither button appears. With the
        // default Int.MAX_VALUE, maxItems - 1 does not overflow.
        if (index == (maxItems - 1) && sortedOrders.size > maxItems) {
            resultList.add(
                AllProtectedOrdersModel.ViewMoreButton(R.string.view_all) {
                    viewMoreOrdersButtonCallback?.invoke()
                }
            )
        } else if (index == (sortedOrders.size - 1) && sortedOrders.size > maxItems) {
            resultList.add(
                AllProtectedOrdersModel.ViewLessButton {
                    viewLessOrdersButtonCallback?.invoke()
                }
            )
        }

        if (sortedOrders.size > 1 && index < sortedOrders.size - 1) {
            // The divider after index maxItems - 1 is already flagged, so with maxItems 2 the
            // divider after index 1 is marked as past the limit.
            resultList.add(AllProtectedOrdersModel.OrderDivider(isPastMaxOrder = index >= maxItems - 1))
        }
    }
    return resultList
}

/**
 * Maps a pre-assessment result to a deflection flow, each gated by its own flag. A null result,
 * any result not listed, or a disabled flag returns null.
 */
fun toClaimDeflectionFlowType(
    preAssessmentResult: PreAssessmentResult?,
    showNoTrackingFlow: Boolean,
    showTooEarlyFlow: Boolean,
    showLabelCreated: Boolean
):
    ClaimDeflectionFlow? {
    return when (preAssessmentResult) {
        PreAssessmentResult.PRE_SHIPMENT -> {
            if (showLabelCreated) {
                ClaimDeflectionFlow.LABEL_CREATED
            } else {
                null
            }
        }
        PreAssessmentResult.NO_TRACKING -> {
            if (showNoTrackingFlow) {
                ClaimDeflectionFlow.NO_TRACKING
            } else {
                null
            }
        }
        // All three waiting results map to the same TOO_EARLY flow.
        PreAssessmentResult.IN_TRANSIT_WAIT_TO_FILE,
        PreAssessmentResult.DELIVERED_WAIT_TO_FILE,
        PreAssessmentResult.CLAIM_BEFORE_EDD_DEADLINE,
        -> {
            if (showTooEarlyFlow) {
                ClaimDeflectionFlow.TOO_EARLY
            } else {
                null
            }
        }
        else -> null
    }
}

/**
 * The merchant email is taken from the first SUPPORT contact, and is empty when there is none.
 * Claim eligibility and window end come from the first item only. phoneVerificationRequired
 * defaults to true when it is null, and no deflection flow or blocking reason is set.
 */
private fun mapResolveIssueObject(
    merchant: ResolveMerchant,
    itemsForShipment: List<ProtectedInstanceItem>,
    protectedOrder: ProtectedOrder,
    shipment: ProtectedShipment?,
    isMultipleItemTypes: Boolean
) = ResolveFlowIssueObject(
    merchantId = merchant.id,
    merchantName = merchant.name,
    merchantLogo = merchant.getSafeLogoUrl(),
    merchantEmail = merchant.contacts?.find { it.type == ResolveMerchantContactType.SUPPORT }?.email ?: "",
    orderNumber = protectedOrder.orderNumber,
    orderId = protectedOrder.id,
    email = protectedOrder.email,
    orderDate = protectedOrder.createdOn,
    shipment = shipment,
    shippingDetails = protectedOrder.shippingDetails,
    claimEligible = itemsForShipment.firstOrNull()?.claimEligible ?: false,
    preferredResolution = merchant.preferredResolution,
    claimFileWindowEnd = itemsForShipment.firstOrNull()?.lastDateToFileClaim,
    isMultipleItemTypes = isMultipleItemTypes,
    phoneVerificationRequired = protectedOrder.phoneVerificationRequired ?: true,
    items = itemsForShipment.map {
        // A missing image becomes empty text, a missing price becomes 0.0, and a missing
        // perishable flag becomes false.
        ResolveFlowItemObject(
            it.imageUrl ?: "",
            it.price ?: 0.0,
            it.name,
            it.orderItemId,
            it.id,
            it.eligibleForPerishable ?: false
        )
    },
    claimDeflectionFlow = null,
    claimBlockingReason = null
)

/**
 * Unlike mapResolveIssueObject, eligibility comes from the first item's shouldDisplay, both window
 * bounds and preAssessmentId are carried over, and claimBlockingReason holds preAssessmentResult
 * only when a flow type is present.
 */
private fun mapResolveIssueObjectV3(
    merchant: ResolveMerchant,
    itemsForShipment: List<ProtectedInstanceItemV3>,
    protectedOrder: ProtectedOrderV3,
    shipment: ProtectedShipment?,
    isMultipleItemTypes: Boolean,
    claimDeflectionFlowType: ClaimDeflectionFlow?,
    preAssessmentResult: PreAssessmentResult?
) = ResolveFlowIssueObject(
    merchantId = merchant.id,
    merchantName = merchant.name,
    merchantLogo = merchant.getSafeLogoUrl(),
    merchantEmail = merchant.contacts?.find { it.type == ResolveMerchantContactType.SUPPORT }?.email ?: "",
    orderNumber = protectedOrder.orderNumber,
    orderId = protectedOrder.id,
    email = protectedOrder.email,
    orderDate = protectedOrder.createdOn,
    shipment = shipment,
    shippingDetails = protectedOrder.shippingDetails,
    claimEligible = itemsForShipment.firstOrNull()?.shouldDisplay ?: false,
    preferredResolution = merchant.preferredResolution,
    claimFileWindowStart = itemsForShipment.firstOrNull()?.claimFileWindowStart,
    claimFileWindowEnd = itemsForShipment.firstOrNull()?.claimFileWindowEnd,
    isMultipleItemTypes = isMultipleItemTypes,
    phoneVerificationRequired = protectedOrder.phoneVerificationRequired ?: true,
    preAssessmentId = protectedOrder.preAssessmentId,
    items = itemsForShipment.map {
        // The same defaults apply as in mapResolveIssueObject for missing image, price and
        // perishable flag.
        ResolveFlowItemObject(
            it.imageUrl ?: "",
            it.price ?: 0.0,
            it.name,
            it.orderItemId,
            it.id,
            it.eligibleForPerishable ?: false
        )
    },
    claimDeflectionFlow = claimDeflectionFlowType,
    claimBlockingReason = if (claimDeflectionFlowType != null) preAssessmentResult else null
)
