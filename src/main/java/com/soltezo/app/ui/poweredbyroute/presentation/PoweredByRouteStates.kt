/*
 * Lists the outcomes the powered-by-route dialog can be told to show. Because the hierarchy is
 * sealed, a when over it can be exhaustive without an else branch.
 */
package com.soltezo.app.ui.poweredbyroute.presentation

import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteModel

sealed class PoweredByRouteStates {
    data class ClaimProducts(val url: String) : PoweredByRouteStates()

    data class OpenMerchant(val merchantId: String) : PoweredByRouteStates()

    data class OpenCongratulationScreen(
        val merchantId: String,
        val discoverShopCheckoutData: DiscoverShopCheckoutData,
    ) : PoweredByRouteStates()

    /**
     * Close, Loading and Error carry no data, so each is a single shared object.
     */
    object Close : PoweredByRouteStates()

    object Loading : PoweredByRouteStates()

    object Error : PoweredByRouteStates()

    data class ShowInfo(val data: PoweredByRouteModel) : PoweredByRouteStates()
}
