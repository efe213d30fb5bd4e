/*
 * Holds four required strings. ConnectionStepJsonAdapter reads them from JSON, and the class
 * passes between Android components as a Parcelable.
 */
package com.soltezo.app.core.repositories.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionStep(
  val directions: String,
  val clickableDirections: String,
  val buttonText: String,
  val urlNavigationTrigger: String,
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Fields are written in declaration order, and createFromParcel reads them back in that same
   * order, so both sides must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(directions)
    dest.writeString(clickableDirections)
    dest.writeString(buttonText)
    dest.writeString(urlNavigationTrigger)
  }

  companion object CREATOR : Parcelable.Creator<ConnectionStep> {
    override fun createFromParcel(parcel: Parcel) =
      ConnectionStep(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )

    override fun newArray(size: Int) = arrayOfNulls<ConnectionStep>(size)
  }
}
