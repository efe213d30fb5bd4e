package com.soltezo.app.resolve.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class IssueUpdate(
    /** The ID of the issue. */
    @JvmField
    val issueId: String,

    /** The specific order item associated with this issue update. */
    @JvmField
    val orderItemId: String,

    /** The specific order associated with this issue update. */
    @JvmField
    val orderId: String,

    /** The ID of the order item affected by the issue. */
    @JvmField
    val instanceItemId: String,

    /** The issue's status. */
    @JvmField
    val status: ProtectedIssueStatus,

    /** The URL of the product image associated with the issue, if any. */
    @JvmField
    val productImageUrl: String?,

    /** Date of the last update. */
    @JvmField
    val lastUpdated: Date,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in Creator.createFromParcel exactly; swapping any
     * two writes without changing the reads misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(issueId)
        out.writeString(orderItemId)
        out.writeString(orderId)
        out.writeString(instanceItemId)
        status.writeToParcel(out, flags)
        out.writeString(productImageUrl)
        // Stored as a Serializable, so the reader must cast it back to Date.
        out.writeSerializable(lastUpdated)
    }

    class Creator : Parcelable.Creator<IssueUpdate> {
        /**
         * The non-null asserts throw if a parcel holds null for any id; productImageUrl is the
         * only string read that accepts null.
         */
        override fun createFromParcel(parcel: Parcel): IssueUpdate = IssueUpdate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ProtectedIssueStatus.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readSerializable() as Date,
        )

        override fun newArray(size: Int): Array<IssueUpdate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueUpdate> = Creator()
    }
}
