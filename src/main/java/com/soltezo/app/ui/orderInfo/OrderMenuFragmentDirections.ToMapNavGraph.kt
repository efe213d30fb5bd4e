package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

/**
 * Every argument has a default, so ToMapNavGraph() writes empty ids and false; empty strings are
 * stored, not left out.
 */
public data class ToMapNavGraph(
  public val shipmentId: String = "",
  public val orderId: String = "",
  public val isRouteBotEnabled: Boolean = false,
) : NavDirections {
  override public val actionId: Int = R.id.to_mapNavGraph

  override public val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("shipmentId", this.shipmentId)
      result.putString("orderId", this.orderId)
      result.putBoolean("isRouteBotEnabled", this.isRouteBotEnabled)
      return result
    }
}
