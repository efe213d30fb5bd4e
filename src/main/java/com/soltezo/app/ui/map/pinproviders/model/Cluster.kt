/*
 * Holds one map cluster's id, name, image string and click callback, and parcels them by hand. The
 * fields are written in a fixed order and read back in that same order.
 */
package com.soltezo.app.ui.map.pinproviders.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Cluster(
    val id: String,
    val name: String,
    val image: String,
    val onClick: (String) -> Unit,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
        // The callback is written as a Serializable, so this cast only succeeds when the passed
        // function object implements Serializable.
        out.writeSerializable(onClick as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cluster> {
            override fun createFromParcel(parcel: Parcel): Cluster {
                // The reads follow the write order exactly, and each !! throws if a string read
                // back is null.
                return Cluster(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as (String) -> Unit,
                )
            }

            override fun newArray(size: Int): Array<Cluster?> {
                return arrayOfNulls(size)
            }
        }
    }
}
