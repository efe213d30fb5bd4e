/*
 * Picks one of two actions by variant: 0 reads a cell's carousel-open flag, and any other value
 * clears a discover page's location state and returns Unit.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class CarouselOpenOrLocationReset(private val variant: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> (target as OrderHistoryCell).isEngageCarouselOpen
            else -> {
                // The cast fails unless target matches the variant.
                val discoverPageFragment = target as DiscoverPageFragment
                discoverPageFragment.viewModel.updateLocationState(false)
                Unit
            }
        }
    }
}
