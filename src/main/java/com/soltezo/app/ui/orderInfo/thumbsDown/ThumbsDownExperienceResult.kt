/*
 * Carries the outcome of the thumbs-down flow through an Android Parcel. writeToParcel writes the
 * two flags as ints and then the header text. Creator reads them back in that same order, so any
 * change on one side must be mirrored on the other. The Parcelable framework finds the Creator
 * through the CREATOR companion field.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import android.os.Parcel
import android.os.Parcelable

data class ThumbsDownExperienceResult(
    val contactSupportHeaderText: String,
    val shouldShowOtherReasonPopup: Boolean,
    val shouldShowContactSupportPopup: Boolean
) : Parcelable {
    override fun describeContents() = 0

    // Fields are listed in the same order they are written to the parcel.
    override fun hashCode(): Int {
        // Equal values still hash equally, because the generated equals also compares all three
        // properties.
        var result = shouldShowOtherReasonPopup.hashCode()
        result = result * 31 + shouldShowContactSupportPopup.hashCode()
        return result * 31 + contactSupportHeaderText.hashCode()
    }

    override fun toString(): String =
        "ThumbsDownExperienceResult(shouldShowOtherReasonPopup=$shouldShowOtherReasonPopup, " +
            "shouldShowContactSupportPopup=$shouldShowContactSupportPopup, " +
            "contactSupportHeaderText=$contactSupportHeaderText)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (shouldShowOtherReasonPopup) 1 else 0)
        dest.writeInt(if (shouldShowContactSupportPopup) 1 else 0)
        dest.writeString(contactSupportHeaderText)
    }

    class Creator : Parcelable.Creator<ThumbsDownExperienceResult> {
        override fun createFromParcel(parcel: Parcel): ThumbsDownExperienceResult {
            val shouldShowOtherReasonPopup = parcel.readInt() != 0
            val shouldShowContactSupportPopup = parcel.readInt() != 0
            // The !! throws if the parcel yields a null string at this position.
            val contactSupportHeaderText = parcel.readString()!!

            // The header text is passed by position because it is the first constructor parameter.
            return ThumbsDownExperienceResult(
                contactSupportHeaderText,
                shouldShowOtherReasonPopup = shouldShowOtherReasonPopup,
                shouldShowContactSupportPopup = shouldShowContactSupportPopup
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ThumbsDownExperienceResult?>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbsDownExperienceResult> = Creator()
    }
}
