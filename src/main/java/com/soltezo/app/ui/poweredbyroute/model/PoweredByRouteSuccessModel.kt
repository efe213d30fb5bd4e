/*
 * Carries the product, merchant and checkout details mapped from a network success part.
 */
package com.soltezo.app.ui.poweredbyroute.model

data class PoweredByRouteSuccessModel(
    val showTitle: Boolean,
    val subTitle: String,
    val checkoutURL: String,
    val productImageURL: String,
    val actionButtonTitle: String,
    val productTitle: String,
    val merchantName: String,
    val merchantId: String
)
