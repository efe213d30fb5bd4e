/*
 * Card of type GodViewCard that passes its id twice to MapCardModel with an empty lambda, and
 * carries every pin's coordinate pair keyed by string.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.MapCardTypes
import kotlin.Pair

data class MapV2GodViewCard(
    val godViewId: String,
    val allMapPinPoints: Map<String, Pair<Double, Double>>,
) : MapCardModel(
    godViewId,
    godViewId,
    MapCardTypes.GodViewCard,
    {}
)
