package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderHistoryCellContentKtExternalSyntheticLambda7(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : () -> Any {

    // Class id 0 handles a "more info" click on an order history cell; any other id returns
    // the screen width of the discover page in dp.
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val cell = target as OrderHistoryCell
                val moreInfoCallback = cell.moreInfoCallback
                if (moreInfoCallback != null) {
                    moreInfoCallback.invoke(cell.orderInfo)
                }
                // The click branch returns Unit so both branches fit the Any return type.
                return Unit
            }
            else -> {
                val displayMetrics = (target as DiscoverPageFragment).resources.displayMetrics
                // Width in dp, truncated: 1080 px at density 2.625 gives 411.43, returned as 411.
                return (displayMetrics.widthPixels / displayMetrics.density).toInt()
            }
        }
    }
}
