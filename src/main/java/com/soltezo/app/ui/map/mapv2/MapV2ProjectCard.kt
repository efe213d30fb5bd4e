package com.soltezo.app.ui.map.mapv2

import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.MapCardTypes

/**
 * projectId serves as both the map card id and the card id, and the project click listener is the
 * base card's click handler.
 */
class MapV2ProjectCard(
    val projectId: String,
    val title: String,
    val subtitle: String,
    val projectCardClickListener: () -> Unit,
    val closeCardClickListener: () -> Unit,
    val mapCardType: MapCardTypes = MapCardTypes.ProjectCard
) : MapCardModel(
    id = projectId,
    cardId = projectId,
    cardType = mapCardType,
    mapCardClickListener = projectCardClickListener
) {

    // Only the displayed content takes part in equality.
    override fun equals(other: Any?): Boolean {
        // A card rebuilt with new lambdas for the same project compares equal.
        return other is MapV2ProjectCard &&
            projectId == other.projectId &&
            title == other.title &&
            subtitle == other.subtitle
    }

    /**
     * Chains the fields equals compares with the usual multiplier of 31, so a card rebuilt with new
     * lambdas hashes as before.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapV2ProjectCard(projectId=$projectId, title=$title, subtitle=$subtitle, " +
            "projectCardClickListener=$projectCardClickListener, closeCardClickListener=$closeCardClickListener, " +
            "mapCardType=$mapCardType)"
    }
}
