/*
 * Creates a named collection through routeAppService.
 */
package com.soltezo.app.api

import com.soltezo.app.discover.repositories.model.CreateCollectionRequest

/**
 * Only the name varies; the other request fields are fixed at null and "private".
 */
internal suspend fun RouteServiceImpl.callCreateCollection(collectionName: String) =
    routeAppService.createCollection(
        false,
        CreateCollectionRequest(
            collectionName,
            null,
            "private"
        ),
        "1"
    )
