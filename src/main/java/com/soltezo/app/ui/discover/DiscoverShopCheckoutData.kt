/*
 * Holds the checkout result that the web checkout reports, read from JSON by the SerializedName
 * keys and passed between Android components as a Parcelable.
 */
package com.soltezo.app.ui.discover

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiscoverShopCheckoutData(
    @SerializedName("image_urls") val imageUrls: List<String>,
    @SerializedName("route_insured") val protected: Boolean,
    @SerializedName("carbon_offset_enabled") val carbonOffsetEnabled: Boolean,
    @SerializedName("merchant_id") val merchantId: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans as ints where
     * nonzero is true; changing one side requires the same change in the other, and the !! calls
     * throw if the list or id is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(imageUrls)
        parcel.writeInt(if (protected) 1 else 0)
        parcel.writeInt(if (carbonOffsetEnabled) 1 else 0)
        parcel.writeString(merchantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable's required creator, rebuilding instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DiscoverShopCheckoutData> {
        override fun createFromParcel(parcel: Parcel): DiscoverShopCheckoutData {
            return DiscoverShopCheckoutData(parcel)
        }

        override fun newArray(size: Int): Array<DiscoverShopCheckoutData?> {
            return arrayOfNulls(size)
        }
    }
}
