package com.soltezo.app.ui.discover.collections

import com.soltezo.app.analytics.events.EventCategory
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

fun EventManager.removeFromCollectionEvent(collectionId: String, productId: String, toCollectionId: String?) =
    track(TrackEvent.Custom("Product Removed", EventCategory.OTHER,
        mapOf("collectionId" to collectionId, "productId" to productId, "toCollectionId" to toCollectionId.orEmpty())))
