/*
 * Describes an action card among the map cards: title and call-to-action texts, with colours
 * defaulting to the primary text and link colours, an image, a dismiss option and click callbacks
 * that receive the card's type. The base card model gets an id from the name of the type's
 * getActionCardType, a card id of title and cta joined by a hyphen, and an empty click lambda.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.R
import com.soltezo.app.resources.utils.TextResourceOrString
import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.MapCardTypes

class MapV2ActionCard(
    val title: TextResourceOrString,
    val titleColor: Int = R.color.text_primary,
    val cta: TextResourceOrString,
    val ctaColor: Int = R.color.link_primary,
    val image: Int,
    val showDismiss: Boolean,
    val type: MapV2ActionCardType,
    val actionCardClickListener: ((type: MapV2ActionCardType) -> Unit)?,
    val dismissClickListener: (type: MapV2ActionCardType) -> Unit = {},
    val mapCardType: MapCardTypes = MapCardTypes.ActionCard,
) : MapCardModel(id = type.getActionCardType.name, cardId = "$title-$cta", cardType = mapCardType, mapCardClickListener = {}) {

    // Listeners and the card type are left out of equality.
    override fun equals(other: Any?): Boolean {
        return other is MapV2ActionCard &&
            title == other.title &&
            titleColor == other.titleColor &&
            cta == other.cta &&
            ctaColor == other.ctaColor &&
            image == other.image &&
            showDismiss == other.showDismiss &&
            type == other.type
    }

    // Mixes the same seven fields that equals compares, multiplying by 31 at each step, so cards
    // that differ only in listeners or card type hash alike; the Int colours and image are added
    // in directly.
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleColor
        result = 31 * result + cta.hashCode()
        result = 31 * result + ctaColor
        result = 31 * result + image
        result = 31 * result + showDismiss.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapV2ActionCard(title=$title, titleColor=$titleColor, cta=$cta, ctaColor=$ctaColor, " +
            "image=$image, showDismiss=$showDismiss, type=$type, " +
            "actionCardClickListener=$actionCardClickListener, dismissClickListener=$dismissClickListener, " +
            "mapCardType=$mapCardType)"
    }
}
