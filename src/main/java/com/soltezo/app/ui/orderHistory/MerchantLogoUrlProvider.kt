/*
 * Reads the merchant's safeLogoUrl from the cell's order info each time it is invoked.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class MerchantLogoUrlProvider(private val cell: OrderHistoryCell) : () -> String {
    override fun invoke(): String {
        return cell.orderInfo.merchant.safeLogoUrl
    }
}
