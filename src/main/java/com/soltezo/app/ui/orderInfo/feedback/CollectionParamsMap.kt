/*
 * Turns a discover-collection-created event into an analytics parameter map on each invoke, always
 * with collectionId and with productId only when non-null.
 */
package com.soltezo.app.ui.orderInfo.feedback

import com.soltezo.app.analytics.events.TrackEvent

class CollectionParamsMap(private val created: TrackEvent.DiscoverCollectionCreated): () -> Map<String, Any?>{
    override fun invoke(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this["collectionId"] = created.collectionId
            created.productId?.let {
                this["productId"] = it
            }
        }
    }
}
