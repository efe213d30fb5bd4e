/*
 * Adds a product to a collection as an extension on RouteServiceImpl, reusing its injected
 * dependencies for safeApiCall.
 */
package com.soltezo.app.api

suspend fun RouteServiceImpl.addProductToCollection(productId: String, collectionId: String): DataResult<Unit> =
    safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // Both ids go into the request path, with version 1 and xDemoInstall false.
        routeAppService.addProductToCollection(
            xDemoInstall = false,
            pathEndpointVersion = "1",
            pathProductId = productId,
            pathCollectionId = collectionId
        )
    }
