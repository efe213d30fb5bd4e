package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderHistoryCellContentKtExternalSyntheticLambda5(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : () -> Unit {

    // Class id 0 handles a merchant click on an order history cell; any other id navigates back
    // from the discover page when it has no content.
    override fun invoke() {
        when (classId) {
            0 -> {
                val cell = target as OrderHistoryCell
                val merchantClickCallback = cell.merchantClickCallback
                // A cell with no merchant callback ignores the click.
                if (merchantClickCallback != null) {
                    merchantClickCallback.invoke(cell.orderInfo.merchant)
                }
            }
            else -> {
                val viewModel = (target as DiscoverPageFragment).viewModel
                // Navigates back only while page content is still null, so a page that has loaded
                // stays open.
                if (viewModel._pageContent.value == null) {
                    // postValue delivers on the main thread, so this may run from any thread;
                    // repeated posts before delivery can collapse into one.
                    viewModel._navigateBack.postValue(Event(Unit))
                }
            }
        }
    }
}
