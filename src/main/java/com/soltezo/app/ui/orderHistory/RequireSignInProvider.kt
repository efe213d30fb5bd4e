/*
 * Returns the cell's requireSignIn flag, read at each call rather than fixed at construction.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class RequireSignInProvider(private val cell: OrderHistoryCell) : () -> Boolean {
    override fun invoke(): Boolean {
        return cell.requireSignIn
    }
}
