package com.soltezo.app.ui.map.engage

import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.mapv2.engage.MapEngagePillState

/**
 * UI state of the map engage pill and the products it shows.
 */
data class MapEngagePillUIState(
    val pillState: MapEngagePillState = MapEngagePillState.HIDE,
    val merchantName: String = "",
    val products: List<Product> = emptyList(),
    val merchantId: String = "",
    val orderId: String = "",
)
