/*
 * A zero-argument callback that asks the order history view model to run checkIfPaintedDoorNeeded
 * and returns Unit.
 */
package com.soltezo.app.ui.orderHistory

class PaintedDoorCheck(
	private val receiver: OrderHistoryFragment
) : Function0<Any?> {
	override operator fun invoke(): Any {
		receiver.orderHistoryViewModel.checkIfPaintedDoorNeeded()
		return Unit
	}
}
