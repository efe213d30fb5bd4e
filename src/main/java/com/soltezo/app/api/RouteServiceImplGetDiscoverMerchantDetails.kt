/*
 * Requests one page of a merchant's details. The constructor supplies merchantId, page and limit,
 * which go to discoverMerchantDetails along with forceSignInAgain false and xVersion "1".
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverMerchantDetails(
    private val routeServiceImpl: RouteServiceImpl,
    private val merchantId: String,
    private val page: Int,
    private val limit: Int,
) {
    /**
     * Page and limit are forwarded without any check here.
     */
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.discoverMerchantDetails(
            forceSignInAgain = false,
            merchantId = merchantId,
            xVersion = "1",
            page = page,
            limit = limit
        )
}
