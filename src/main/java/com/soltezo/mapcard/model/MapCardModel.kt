package com.soltezo.mapcard.model

import androidx.compose.runtime.Composable

/**
 * Base of every card shown in the map's card list.
 */
abstract class MapCardModel(
    open val id: String?,
    val cardId: String?,
    val cardType: MapCardTypes?,
    val mapCardClickListener: (() -> Unit)?,
) {
    @Composable
    open fun GetComposable() {
    }

    open fun toMap(): Map<String, Any?>? = mapOf("id" to id, "cardId" to cardId, "cardType" to cardType)
}
