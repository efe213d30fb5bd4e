package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType
import java.io.Serializable

class OrderMenuFragmentDirections private constructor() {
  data class ToCustomShareSheetNavGraph(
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

  /**
   * Every argument has a default, so ToMapNavGraph() writes empty ids and false; empty strings are
   * stored, not left out.
   */
  data class ToMapNavGraph(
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

  data class ToMarkAsDeliveredNavGraph(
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

  data class ToRenameDialogFragment(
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

  data class ToThumbsDownDialog(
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

  /** The report-incorrect-info actions all open orderReportInfoNavGraph for the order. */
  data class ToOrderReportInfo(override val actionId: Int, public val orderId: String) : NavDirections {
    override public val arguments: Bundle
      get() = Bundle().apply { putString("orderId", orderId) }
  }

  companion object {
    fun actionOrderMenuFragmentToEligibleAddonOrder(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_eligibleAddonOrder, orderId)

    fun actionOrderMenuFragmentToEstimatedDeliveryDateFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_estimatedDeliveryDateFragment, orderId)

    fun actionOrderMenuFragmentToIncorrectCancelledOrderAirpods(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectCancelledOrderAirpods, orderId)

    fun actionOrderMenuFragmentToIncorrectCancelledOrderInfo(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectCancelledOrderInfo, orderId)

    fun actionOrderMenuFragmentToIncorrectItemsInOrderFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectItemsInOrderFragment, orderId)

    fun actionOrderMenuFragmentToIncorrectOrderInfoFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectOrderInfoFragment, orderId)

    fun actionOrderMenuFragmentToIncorrectShippingAddressFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectShippingAddressFragment, orderId)

    fun actionOrderMenuFragmentToIncorrectTrackingFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_incorrectTrackingFragment, orderId)

    fun actionOrderMenuFragmentToOrderTitleFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_orderTitleFragment, orderId)

    fun actionOrderMenuFragmentToPackageDeliveredButNotShippingFeedbackFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_packageDeliveredButNotShippingFeedbackFragment, orderId)

    fun actionOrderMenuFragmentToPackageDeliveredNotAtHomeFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_packageDeliveredNotAtHomeFragment, orderId)

    fun actionOrderMenuFragmentToPackageIsDeliveredButNotShippingFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_packageIsDeliveredButNotShippingFragment, orderId)

    fun actionOrderMenuFragmentToPreviouslyEnabledOrder(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_previouslyEnabledOrder, orderId)

    fun actionOrderMenuFragmentToReportIncorrectOrderFeedbackFragment(orderId: String): NavDirections = ToOrderReportInfo(R.id.action_orderMenuFragment_to_reportIncorrectOrderFeedbackFragment, orderId)

    fun toCustomShareSheetNavGraph(shareSheetType: ShareSheetType, screenViewedEvent: ScreenViewed, orderId: String, merchantName: String): NavDirections =
        ToCustomShareSheetNavGraph(shareSheetType, screenViewedEvent, orderId, merchantName)

    fun toMapNavGraph(shipmentId: String = "", orderId: String = "", isRouteBotEnabled: Boolean = false): NavDirections =
        ToMapNavGraph(shipmentId, orderId, isRouteBotEnabled)

    fun toMarkAsDeliveredNavGraph(orderId: String, isRouteMerchant: Boolean): NavDirections =
        ToMarkAsDeliveredNavGraph(orderId, isRouteMerchant)

    fun toRenameDialogFragment(merchantId: String, merchantName: String, nickname: String?, orderId: String): NavDirections =
        ToRenameDialogFragment(merchantId, merchantName, nickname, orderId)

    fun toThumbsDownDialog(merchantName: String, orderId: String): NavDirections =
        ToThumbsDownDialog(merchantName, orderId)
  }
}
