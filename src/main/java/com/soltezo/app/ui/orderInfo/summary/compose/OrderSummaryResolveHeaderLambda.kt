package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Recompose scope that runs OrderResolveHeader again with the captured arguments.
class OrderSummaryResolveHeaderLambda(private val count:Int, private val claimCount:Int, private val onClick:()->Unit):@Composable (Composer, Int) -> Unit{
    /**
     * Composer and changed flags are ignored, so each invoke redraws the header from the captured
     * values.
     */
    @Composable override fun invoke(composer:Composer,changed:Int){ OrderResolveHeader(count,claimCount,onClick) } }
