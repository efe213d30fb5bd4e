package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType
import java.io.Serializable

public data class ToCustomShareSheetNavGraph(
  public val shareSheetType: ShareSheetType,
  public val screenViewedEvent: ScreenViewed,
  public val orderId: String,
  public val merchantName: String,
) : NavDirections {
  override public val actionId: Int = R.id.to_customShareSheetNavGraph

  override public val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Types are checked by their declared class, Parcelable before Serializable, so a type that
      // is both goes in with putParcelable. Enums are Serializable and take the second branch.
      if (Parcelable::class.java.isAssignableFrom(ShareSheetType::class.java)) {
        result.putParcelable("shareSheetType", this.shareSheetType as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(ShareSheetType::class.java)) {
        result.putSerializable("shareSheetType", this.shareSheetType as Serializable)
      }
      else {
        // Thrown on every read of arguments, not at construction, if neither interface applies.
        throw UnsupportedOperationException(ShareSheetType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
        result.putParcelable("screenViewedEvent", this.screenViewedEvent as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
        result.putSerializable("screenViewedEvent", this.screenViewedEvent as Serializable)
      }
      else {
        throw UnsupportedOperationException(ScreenViewed::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Key strings must match the argument names the destination reads.
      result.putString("orderId", this.orderId)
      result.putString("merchantName", this.merchantName)
      return result
    }
}
