/*
 * Immutable pill UI state: visibility, merchant and order identifiers, products and card peek
 * height, all defaulting to empty.
 */
package com.soltezo.app.ui.mapv2.engage

import com.soltezo.app.database.model.Product

data class MapEngagePillUIState(
    val pillState: MapEngagePillState = MapEngagePillState.HIDE,
    val merchantName: String = "",
    val products: List<Product> = emptyList(),
    val merchantId: String = "",
    val orderId: String = "",
    val peekHeightCard: Int = 0
)
