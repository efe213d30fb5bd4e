/*
 * Builds the expandable recommendation carousel for one order card from the cell's recommendations
 * and open state. Each user event is routed to a small action object that reads the holder's
 * callbacks and access point. Each action is remembered with the objects it captures as keys, so
 * it is rebuilt only when the holder, cell or parent view changes.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.discover.engage.ExpandableEngageCarousel
import com.soltezo.app.ui.discover.engage.model.ExpandableEngageCarouselData
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Composable
fun EngageCarouselContent(engageParentView: EngageParentView, cell: OrderHistoryCell, holder: OrderItemXMLViewHolder) {
    val products = cell.orderInfo.recommendations
    // A null or blank recommendation title falls back to the string resource, resolved through the
    // context of the binding's root view.
    val title = cell.orderInfo.recommendationData?.title?.takeIf { it.isNotBlank() } ?: holder.binding.root.context.getString(R.string.recommended_you_might_also_like)
    // Arguments are positional; the empty lambda ignores that event, and the trailing 2, true and
    // false are passed as fixed values.
    ExpandableEngageCarousel(
        ExpandableEngageCarouselData(title, products, !cell.orderInfo.areRecommendedProductsFromAmazon),
        cell.isEngageCarouselOpen,
        remember(holder, cell) { ProductTappedAction(holder, cell) },
        { },
        remember(holder, cell) { ProductViewedAction(holder, cell) },
        remember(holder, cell) { ExpandChevronAction(holder, cell) },
        remember(holder, engageParentView, cell) { TrackCarouselViewedAction(engageParentView, cell, holder) },
        2,
        true,
        false,
    )
}
