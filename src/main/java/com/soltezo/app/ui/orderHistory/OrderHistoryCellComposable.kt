/*
 * Re-runs OrderHistoryCellContent for one cell with its engage callbacks, the nested composable
 * content and the merchant flag, under whichever composer calls it.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class OrderHistoryCellComposable(
    private val cell: OrderHistoryCell,
    private val callbacks: EngageCallbacks,
    private val content: @Composable () -> Unit,
    private val isMerchant: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The lowest bit of the stored flags is set before conversion, so 8 becomes 9.
        OrderHistoryCellContent(cell, callbacks, content, isMerchant, composer, updateChangedFlags(changedFlags or 1))
    }
}
