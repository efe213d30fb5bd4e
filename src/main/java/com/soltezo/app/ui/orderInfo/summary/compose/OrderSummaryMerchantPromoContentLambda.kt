package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Recompose scope that runs MerchantPromoContent again with the captured arguments.
class OrderSummaryMerchantPromoContentLambda(private val first:String, private val second:String,
 private val onFirst:()->Unit, private val onSecond:()->Unit 
):@Composable (Composer, Int) -> Unit{ @Composable override fun invoke(composer:Composer,changed:Int){ MerchantPromoContent(first,second, onFirst,onSecond) } }
