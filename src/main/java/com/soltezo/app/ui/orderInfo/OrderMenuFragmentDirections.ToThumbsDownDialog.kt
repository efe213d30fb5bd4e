package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

public data class ToThumbsDownDialog(
  public val merchantName: String,
  public val orderId: String,
) : NavDirections {
  override public val actionId: Int = R.id.to_thumbsDownDialog

  /**
   * Both values are required, so this bundle always holds exactly these two string keys.
   */
  override public val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("merchantName", this.merchantName)
      result.putString("orderId", this.orderId)
      return result
    }
}
