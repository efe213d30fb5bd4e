/*
 * Forwards a collection rename to routeAppService and discards whatever the call returns.
 */
package com.soltezo.app.api

import com.soltezo.app.discover.repositories.model.CollectionUpdateNameRequest

suspend fun RouteServiceImpl.updateCollectionName(collectionId: String, newName: String) {
    // collectionId is sent twice, as its own argument and inside the request.
    routeAppService.updateCollectionName(false, collectionId, CollectionUpdateNameRequest(collectionId, newName), "1")
}
