/*
 * Collects the Amazon status cell flow, handing each cell to an AmazonStatusCollector bound to the
 * fragment.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.TopItem
import kotlinx.coroutines.flow.Flow

internal suspend fun collectAmazonStatus(
    flow: Flow<TopItem.AmazonStatusCell>,
    fragment: OrderHistoryFragment,
) = flow.collect(AmazonStatusCollector(fragment))
