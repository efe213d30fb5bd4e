/*
 * Single-string callback whose call ignores the value and does nothing.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

class OrderSummaryIgnoredStringCallback:Function1<String,Unit>{ override fun invoke(value:String){} }
