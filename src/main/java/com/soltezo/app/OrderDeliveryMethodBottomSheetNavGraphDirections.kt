/*
 * Builds the navigation action to the delivery method bottom sheet graph, putting a DeliveryMethod
 * and a merchant id into a new Bundle each time arguments is read.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import java.io.Serializable

public class OrderDeliveryMethodBottomSheetNavGraphDirections private constructor() {
  public data class ToOrderDeliveryMethodBottomSheetNavGraph(
    public val deliveryMethod: DeliveryMethod,
    public val merchantId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_orderDeliveryMethodBottomSheetNavGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable; a
        // type that implements neither throws on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(DeliveryMethod::class.java)) {
          result.putParcelable("deliveryMethod", this.deliveryMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryMethod::class.java)) {
          result.putSerializable("deliveryMethod", this.deliveryMethod as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("merchantId", this.merchantId)
        return result
      }
  }
}
