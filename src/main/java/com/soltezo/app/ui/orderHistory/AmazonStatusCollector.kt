/*
 * Reports the order history screen-viewed analytics event once, from the first emitted Amazon
 * status cell, using a once-only flag kept on the view model's monitoring object.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.orderHistory.model.TopItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that fires the order history screen viewed event once,
 * reporting whether the Amazon status cell is visible.
 */
internal class AmazonStatusCollector(
    private val fragment: OrderHistoryFragment,
) : FlowCollector<TopItem.AmazonStatusCell> {
    override suspend fun emit(value: TopItem.AmazonStatusCell) {
        (fragment.orderHistoryViewModel.monitoring as OrderHistoryMonitoringImpl).run {
            // Both INVISIBLE and GONE count as not visible.
            val isAmazonStatusVisible = value.visibility == View.VISIBLE
            if (!hasScreenViewedEventBeenFired) {
                hasScreenViewedEventBeenFired = true
                eventManager.track(
                    TrackEvent.TrackOrderHistoryOrderHistoryScreenViewed(
                        isAmazonStatusVisible,
                        isAmazonStatusVisible,
                    )
                )
            }
        }
    }
}
