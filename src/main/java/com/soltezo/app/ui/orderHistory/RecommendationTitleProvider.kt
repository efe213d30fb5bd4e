/*
 * Gives the recommendation title, or null if the data or title is missing or the title is blank.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class RecommendationTitleProvider(private val cell: OrderHistoryCell) : () -> String? {
    override fun invoke(): String? {
        return cell.orderInfo.recommendationData?.title?.takeIf { it.isNotBlank() }
    }
}
