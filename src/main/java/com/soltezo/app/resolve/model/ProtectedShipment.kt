/*
 * Describes one shipment of a protected order, decoded from JSON by Moshi and flattened into an
 * Android Parcel. writeToParcel and Creator.createFromParcel must stay in lockstep, handling the
 * same seven fields in the same order, with a presence flag before the enum and a count before the
 * checkpoints.
 */
package com.soltezo.app.resolve.model

import android.os.Parcel
import android.os.Parcelable
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProtectedShipment(
  val id: String,
  val trackingNumber: String? = null,
  val deliveryTime: Date?,
  val deliveryStatus: ShippingStatus?,
  val estimatedDeliveryDate: Date?,
  val checkpoints: List<Checkpoint>,
  val carrier: String? = null
) : Parcelable {
  /**
   * Picks the checkpoint with the latest checkpointTime and ignores those without one. It is null
   * when the list is empty or no checkpoint has a time, and on a tie maxByOrNull keeps the first.
   */
  val mostRecentCheckpoint: Checkpoint?
    get() = checkpoints
      .filter { it.checkpointTime != null }
      .maxByOrNull { it.checkpointTime!! }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(id)
      writeString(trackingNumber)
      writeSerializable(deliveryTime)
      // Enum is written as a presence flag followed by its name
      if (deliveryStatus == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(deliveryStatus.name)
      }
      writeSerializable(estimatedDeliveryDate)
      // The count tells createFromParcel how many checkpoints to read back, since each one is
      // written by its own writeToParcel with no separator.
      writeInt(checkpoints.size)
      for (checkpoint in checkpoints) {
        checkpoint.writeToParcel(this, flags)
      }
      writeString(carrier)
    }
  }

  class Creator : Parcelable.Creator<ProtectedShipment> {
    override fun createFromParcel(parcel: Parcel): ProtectedShipment = parcel.run {
      ProtectedShipment(
          id = readString()!!,
          trackingNumber = readString(),
          deliveryTime = readSerializable() as Date?,
          deliveryStatus = if (readInt() == 0) null else ShippingStatus.valueOf(readString()!!),
          estimatedDeliveryDate = readSerializable() as Date?,
          checkpoints = run {
            val size = readInt()
            val list = ArrayList<Checkpoint>(size)
            for (index in 0 until size) {
              list.add(Checkpoint.CREATOR.createFromParcel(this))
            }
            list
          },
          carrier = readString()
      )
    }

    override fun newArray(size: Int): Array<ProtectedShipment?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
     * machinery looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ProtectedShipment> = Creator()
  }
}
