/*
 * A list of Cluster that passes through a parcel without its contents. A restored wrapper always
 * comes back empty, whatever it held before.
 */
package com.soltezo.app.ui.map.pinproviders.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ClusterWrapper : ArrayList<Cluster>(), Parcelable {
    // Only a marker is written; the clusters themselves are not parceled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClusterWrapper> {
        override fun createFromParcel(parcel: Parcel): ClusterWrapper {
            // The marker int is read and thrown away, which keeps the parcel position matched to
            // what writeToParcel wrote.
            parcel.readInt()
            return ClusterWrapper()
        }

        override fun newArray(size: Int): Array<ClusterWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
