/*
 * Holds one product search result's display fields, all nullable, as an entry in the search
 * sections list.
 */
package com.soltezo.app.ui.discover.search

import com.soltezo.app.database.model.DiscoverImage

class ProductDisplay(
    val id: String?,
    val image: DiscoverImage?,
    val merchantId: String?,
    val storeLogo: String?,
    val name: String?,
    val storeName: String?,
    val price: String?,
    val compareAtPrice: String?
): SearchProductSection()
