package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Arguments for opening the full-screen product image. Only imageContentDescription may be null.
 */
class `OrderSummaryNavGraphDirections$ToFullScreenProductImageDialogFragment`(
    public val imageUrl: String,
    public val imageContentDescription: String?,
) : NavDirections {
    public override val actionId: Int = R.id.to_fullScreenProductImageDialogFragment

    /**
     * Each read builds a new Bundle, so changes made to a returned bundle are not seen by later
     * reads. Keys must match the names the destination reads.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("imageUrl", this.imageUrl)
            result.putString("imageContentDescription", this.imageContentDescription)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `OrderSummaryNavGraphDirections$ToFullScreenProductImageDialogFragment`) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.imageContentDescription != other.imageContentDescription) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (imageUrl.hashCode())
        result = 31 * result + (imageContentDescription?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ToFullScreenProductImageDialogFragment(imageUrl=${imageUrl}, imageContentDescription=${imageContentDescription})"
}
