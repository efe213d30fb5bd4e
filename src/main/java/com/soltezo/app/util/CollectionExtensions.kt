package com.soltezo.app.util

import com.soltezo.app.database.model.Collection
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.ui.profile.CollectionDisplay

/**
 * This function maps the Collection to the display type for collection details screen.
 */
fun Collection.toCollectionDisplay(): CollectionDisplay {
    // Takes each product's first image URL and skips products without one; null products yields
    // null images but a count of 0.
    val images = products
        ?.mapNotNull { it.images?.records?.firstOrNull()?._url }
        ?.mapNotNull {
            it.addUrlOptimizationTags(null)
        }
    return CollectionDisplay(
        id = id,
        title = title,
        productCount = products?.size ?: 0,
        images = images,
        visibility = visibility,
    )
}
