/*
 * Forwards the collection id and removal request to routeAppService with a false flag and "1",
 * returning the service result unchanged.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.CollectionRemoveProductsRequest

suspend fun RouteServiceImpl.removeProductsFromCollectionCall(
    collectionId: String, productIds: CollectionRemoveProductsRequest
) = routeAppService.removeProductsFromCollection(
    false, collectionId, productIds,
    "1"
)
