/*
 * Two-string callback that ignores both values and does nothing.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

class OrderSummaryIgnoredStringPairCallback:Function2<String,String,Unit>{
    override fun invoke(first:String,second:String){} }
