/*
 * A callback, used as the Remove button's action, that deletes the order whose id came in the
 * fragment's navigation arguments.
 */
package com.soltezo.app.ui.orderInfo

/**
 * Action to delete the order
 */
internal class DeleteOrderAction(private val menuFragment: OrderMenuFragment) : () -> Unit {

    override fun invoke() {
        menuFragment.orderInfoViewModel.run {
            val orderId = menuFragment.args.orderId
            deleteOrder(orderId)
        }
    }
}
