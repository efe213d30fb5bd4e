/*
 * Sets the order list's top padding from the subscription badge state: 100 dp when a state exists,
 * zero when it is null.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.databinding.FragmentOrderHistoryBinding
import com.soltezo.app.extensions.dpToPx
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionBadgeCollector(
    private val fragment: OrderHistoryFragment,
) : FlowCollector<SubscriptionBadgeUiState?> {

    override suspend fun emit(state: SubscriptionBadgeUiState?) {
        // Requires the view binding to exist; a null binding throws here.
        val binding: FragmentOrderHistoryBinding = fragment._binding!!
        if (state == null) {
            // All four sides are set, so side and bottom padding are zeroed too.
            binding.orderHistoryRv.setPadding(0, 0, 0, 0)
        } else {
            binding.orderHistoryRv.setPadding(0, dpToPx(fragment.requireContext(), 100), 0, 0)
        }
    }
}
