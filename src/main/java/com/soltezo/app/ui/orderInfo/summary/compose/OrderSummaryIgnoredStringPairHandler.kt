/*
 * Handler for two strings that ignores both and returns Unit.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

class OrderSummaryIgnoredStringPairHandler : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) = Unit
}
