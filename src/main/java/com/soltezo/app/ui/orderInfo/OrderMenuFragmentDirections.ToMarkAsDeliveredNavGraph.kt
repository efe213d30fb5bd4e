package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

public data class ToMarkAsDeliveredNavGraph(
  public val orderId: String,
  public val isRouteMerchant: Boolean,
) : NavDirections {
  override public val actionId: Int = R.id.to_markAsDeliveredNavGraph

  /**
   * A new Bundle is built on each read of arguments, so changes to one never reach another.
   */
  override public val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putBoolean("isRouteMerchant", this.isRouteMerchant)
      return result
    }
}
