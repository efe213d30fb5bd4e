/*
 * A map card model with no content: every value passed to the base constructor is null, and it
 * renders itself through MapCard.
 */
package com.soltezo.mapcard.model

import androidx.compose.runtime.Composable
import com.soltezo.mapcard.ui.MapCard

class ReusableMapCard protected constructor(
) : MapCardModel(
    null, null, null, null
) {
    @Composable
    override fun GetComposable() {
        MapCard(this)
    }

    override val id: String? = null

    /**
     * Since id is always null, any two instances compare equal and hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ReusableMapCard) {
            if (id == other.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Fixed text that does not read the properties.
     */
    override fun toString(): String {
        return "ReusableMapCard(id=null, primaryText=null, primaryTextColor=0, secondaryText=null, secondaryTextColor=0, tertiaryText=null, tertiaryTextColor=0, backgroundColor=0, backgroundImage=null, backgroundImageContentDescription=null, image=null, imageContentDescription=null, mapCardType=null, onClick=null, onDismiss=null, composable=null)"
    }
}
