/*
 * Carries an issue's status texts plus a progress step, readable from JSON via Moshi and passable
 * between Android components as a Parcelable. writeToParcel and Creator must handle the fields in
 * one shared order, which differs from the constructor order. hashCode and toString are written by
 * hand.
 */
package com.soltezo.app.resolve.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectedIssueStatus(
        val issueStatusText: String,
        val progressIndicator: Int = 1,
        val issueStatusReasonText: String,
        val issueStatusSummaryText: String?,
        val reasonHeader: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Folds all five fields with multiply-by-31-and-add, with a null summary contributing 0. The
     * generated equals covers the same fields, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = issueStatusText.hashCode()
        result = result * 31 + issueStatusReasonText.hashCode()
        result = result * 31 + (issueStatusSummaryText?.hashCode() ?: 0)
        result = result * 31 + reasonHeader.hashCode()
        result = result * 31 + progressIndicator.hashCode()
        return result
    }

    override fun toString(): String =
            "ProtectedIssueStatus(issueStatusText=$issueStatusText, issueStatusReasonText=$issueStatusReasonText, " +
                    "issueStatusSummaryText=$issueStatusSummaryText, reasonHeader=$reasonHeader, " +
                    "progressIndicator=$progressIndicator)"

    /**
     * progressIndicator goes last, as an int, after the four strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(issueStatusText)
        writeString(issueStatusReasonText)
        writeString(issueStatusSummaryText)
        writeString(reasonHeader)
        writeInt(progressIndicator)
    }

    class Creator : Parcelable.Creator<ProtectedIssueStatus> {
        override fun createFromParcel(source: Parcel): ProtectedIssueStatus {
            // Read in the order written by writeToParcel
            val issueStatusText = source.readString()
            val issueStatusReasonText = source.readString()
            val issueStatusSummaryText = source.readString()
            val reasonHeader = source.readString()
            val progressIndicator = source.readInt()
            // Moves progressIndicator back to its constructor position. The !! throws if a
            // required string was read as null.
            return ProtectedIssueStatus(
                    issueStatusText!!,
                    progressIndicator,
                    issueStatusReasonText!!,
                    issueStatusSummaryText,
                    reasonHeader!!
            )
        }

        /**
         * Slots start null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<ProtectedIssueStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedIssueStatus> = Creator()
    }
}
