/*
 * Tells whether the cell's order has any recommendations; an empty list gives false.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class HasRecommendations(private val cell: OrderHistoryCell) : () -> Boolean {
    override fun invoke(): Boolean {
        return cell.orderInfo.recommendations.isNotEmpty()
    }
}
