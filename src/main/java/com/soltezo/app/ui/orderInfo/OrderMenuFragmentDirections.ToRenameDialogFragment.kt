package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

public data class ToRenameDialogFragment(
  public val merchantId: String,
  public val merchantName: String,
  public val nickname: String?,
  public val orderId: String,
) : NavDirections {
  override public val actionId: Int = R.id.to_renameDialogFragment

  override public val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("merchantId", this.merchantId)
      result.putString("merchantName", this.merchantName)
      // A null nickname is still written, so the key exists with a null value rather than being
      // absent.
      result.putString("nickname", this.nickname)
      result.putString("orderId", this.orderId)
      return result
    }
}
