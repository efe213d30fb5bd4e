package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Recompose scope that runs MerchantPromoContent again with the captured arguments.
class OrderSummaryMerchantPromoContentLambda(private val promoId:String, private val imageUrl:String,
 private val onClick:()->Unit, private val onViewed:()->Unit 
):@Composable (Composer, Int) -> Unit{ @Composable override fun invoke(composer:Composer,changed:Int){ MerchantPromoContent(promoId,imageUrl, onClick,onViewed) } }
