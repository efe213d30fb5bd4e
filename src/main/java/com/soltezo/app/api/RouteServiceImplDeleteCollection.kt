/*
 * Deletes a collection by id through routeAppService.
 */
package com.soltezo.app.api

internal suspend fun RouteServiceImpl.callDeleteCollection(collectionId: String) =
    routeAppService.deleteCollection(
        false,
        collectionId,
        "1"
    )
