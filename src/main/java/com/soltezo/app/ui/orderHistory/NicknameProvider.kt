/*
 * Reads nicknameOrMerchantName from the cell's order info on each call; the result may be null.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class NicknameProvider(private val cell: OrderHistoryCell) : () -> String? {
    override fun invoke(): String? {
        return cell.orderInfo.nicknameOrMerchantName
    }
}
