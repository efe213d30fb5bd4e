/*
 * Returns the order's recommendations list itself, typed as List<*>, so callers read its elements
 * as Any?.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class RecommendationsProvider(private val cell: OrderHistoryCell) : () -> List<*> {
    override fun invoke(): List<*> {
        return cell.orderInfo.recommendations
    }
}
