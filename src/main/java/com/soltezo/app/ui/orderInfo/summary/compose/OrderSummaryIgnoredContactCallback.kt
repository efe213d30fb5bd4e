/*
 * Contact callback ignoring both the contact item and the optional order; calling it does nothing.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryContactInfo

class OrderSummaryIgnoredContactCallback : Function2<OrderSummaryContactInfo, OrderInfo?, Unit> {
    override fun invoke(first: OrderSummaryContactInfo, second: OrderInfo?) = Unit
}
