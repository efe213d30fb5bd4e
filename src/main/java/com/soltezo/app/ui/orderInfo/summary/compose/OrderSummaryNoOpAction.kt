/*
 * Zero-argument action that does nothing when invoked, returning Unit.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

class OrderSummaryNoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
