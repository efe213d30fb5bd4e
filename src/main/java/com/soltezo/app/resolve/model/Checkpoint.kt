/*
 * Holds one tracking checkpoint (time, destination flag, place, coordinates and message).
 * CheckpointJsonAdapter reads it from JSON, and it passes between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order
 * and with the same presence flags. getSafeLatLon gives callers a coordinate pair that is never
 * null.
 */
package com.soltezo.app.resolve.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.math.abs

@JsonClass(generateAdapter = true)
data class Checkpoint(
    val checkpointTime: Date?,
    val isDestination: Boolean?,
    val location: String?,
    val lat: Double?,
    val lon: Double?,
    val message: String?
) : Parcelable {

    /**
     * Validates and returns lat/lon as Pair. Returns default if missing or out of range.
     */
    fun getSafeLatLon(): Pair<Double, Double> {
        if (lat == null || lon == null) {
            return Pair(39.809879, -98.55673)
        }

        // Both values must be in range, or the fixed fallback pair is returned. For example, (-45,
        // 170) passes unchanged and (95, 10) falls back. A NaN also falls back, because any
        // comparison with NaN is false.
        if (abs(lat) <= 90 && abs(lon) <= 180) {
            return Pair(lat, lon)
        }

        return Pair(39.809879, -98.55673)
    }

    class Creator : Parcelable.Creator<Checkpoint> {
        /**
         * Reads in exactly the order writeToParcel writes. Each nullable boolean or double is
         * preceded by an int flag, where 0 means null and no value follows.
         */
        override fun createFromParcel(parcel: Parcel) =
                Checkpoint(
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )

        override fun newArray(size: Int) = arrayOfNulls<Checkpoint?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Checkpoint> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(checkpointTime)

        // Nullable values are written with a leading presence flag
        if (isDestination == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDestination) 1 else 0)
        }

        out.writeString(location)

        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }

        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }

        out.writeString(message)
    }
}
