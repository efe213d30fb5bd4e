/*
 * String callback that ignores its value and always returns null.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

class OrderSummaryIgnoredStringNullCallback : Function1<String, Unit?> {
    override fun invoke(value: String): Unit? = null
}
