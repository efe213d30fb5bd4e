package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderHistoryCellContentKtExternalSyntheticLambda6(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : () -> Unit {

    // Class id 0 handles a sign-in click on an order history cell; any other id navigates back
    // from the discover page when it has no content.
    override fun invoke() {
        when (classId) {
            0 -> {
                val cell = target as OrderHistoryCell
                val signInCallback = cell.signInCallback
                // A cell with no sign-in callback ignores the click.
                if (signInCallback != null) {
                    // The sign-in callback gets the order itself, not the order id.
                    signInCallback.invoke(cell.orderInfo.order)
                }
            }
            else -> {
                val viewModel = (target as DiscoverPageFragment).viewModel
                // Navigates back only while page content is still null; postValue lets this run
                // off the main thread.
                if (viewModel._pageContent.value == null) {
                    viewModel._navigateBack.postValue(Event(Unit))
                }
            }
        }
    }
}
