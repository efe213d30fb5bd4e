/*
 * Carries the error texts and merchant id mapped from the network error wrapper.
 */
package com.soltezo.app.ui.poweredbyroute.model

data class PoweredByRouteErrorModel(
    val title: String,
    val subTitle: String,
    val description: String,
    val actionButtonTitle: String,
    val merchantId: String
)
