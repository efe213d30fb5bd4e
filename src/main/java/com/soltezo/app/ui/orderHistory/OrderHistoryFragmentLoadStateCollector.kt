/*
 * Applies each paged order load state, paired with the order count, to the fragment's view model.
 * It drives the loading indicator, and when loading ends it stores the count and clears the manual
 * refresh flag. It also sets the flags that choose between the list, the filter message and the
 * empty view.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.tracker.repositories.paging.OrderLoadState
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryFragmentLoadStateCollector(
    private val fragment: OrderHistoryFragment
): FlowCollector<Pair<OrderLoadState, Int>>{

    override suspend fun emit(pair: Pair<OrderLoadState, Int>) {

        val viewModel = fragment.orderHistoryViewModel
        val loadState = pair.first
        val numbersInOrderHistory = pair.second
        val loadingIndicator = viewModel.loadingIndicator

        when (loadState) {
            is OrderLoadState.Loading -> {
                // Only refresh loads show the indicator, and other loads leave it alone.
                if (loadState.isRefresh) {
                    loadingIndicator.show()
                }
            }

            is OrderLoadState.DoneLoading -> {
                viewModel.isManualRefresh = false
                loadingIndicator.hide()
                viewModel.totalNumbersInOrderHistory = numbersInOrderHistory
                // Update Empty State
                val showOrderList = viewModel._showOrderList
                val showNoOrdersFromFiltersMessage = viewModel._showNoOrdersFromFiltersMessage
                val showEmptyView = viewModel._showEmptyView
                // Exactly one of the three flags ends up true: a count of 0 with filter "x" shows
                // the filter message, while a count of 0 with a null or empty filter shows the
                // empty view.
                if (numbersInOrderHistory > 0) {
                    showOrderList.value = true
                    showEmptyView.value = false
                    showNoOrdersFromFiltersMessage.value = false
                } else {
                    showOrderList.value = false
                    if (viewModel.currentFilter.isNullOrEmpty().not()) {
                        showEmptyView.value = false
                        showNoOrdersFromFiltersMessage.value = true
                    } else {
                        showNoOrdersFromFiltersMessage.value = false
                        showEmptyView.value = true
                    }
                }
            }

            is OrderLoadState.Error -> {
                val resultCode = loadState.orderLoadException.failureResult
                loadingIndicator.hide()
                // The flag is read before it is reset, so the error display can tell a manual
                // refresh apart.
                resultCode.showErrorMessage(viewModel.isManualRefresh)
                viewModel.isManualRefresh = false
            }
        }

    }

}
