package com.soltezo.app.api

/**
 * Searches merchants by term, up to limit results, passing null as the third argument.
 */
suspend fun RouteServiceImpl.searchMerchantCall(limit: Int, searchTerm: String) =
    routeAppService.searchMerchants(false, "1", null, limit, searchTerm)
