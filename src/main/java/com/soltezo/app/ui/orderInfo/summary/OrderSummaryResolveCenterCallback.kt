/*
 * Handles the resolve-an-issue tap on the order summary by choosing between an in-app protection
 * flow and a merchant web flow. With a protection record, it logs the tap on the mobile in-app
 * channel using the record's order id. It then either signals the claim-window-passed popup or
 * opens the Typeform web graph. Without a record, it logs the merchant channel with the passed
 * order id and opens the resolve web page. Results reach the UI only through the view model's
 * navigation and popup streams.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.TypeformWebNavGraphDirections
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ResolveAnIssueButtonScreen
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.PostPurchaseProtectRecord

class OrderSummaryResolveCenterCallback(
    private val viewModel: OrderSummaryViewModel,
) : (
    String,
    String,
    String,
    String,
    String?,
    PostPurchaseProtectRecord?,
) -> Unit {
  override fun invoke(
    routeOrderNumber: String,
    orderId: String,
    merchantId: String,
    merchantName: String,
    email: String?,
    record: PostPurchaseProtectRecord?,
  ) {
    if (record != null) {
      viewModel.eventManager.track(TrackEvent.ResolveInAppResolveResolveAnIssueButtonTapped(merchantName,
          merchantId, record.orderId, ProtectPurchaseChannel.MOBILE_IN_APP,
          ResolveAnIssueButtonScreen.ORDER_DETAILS, ScreenType.SCREEN))
      // A null orderInfo makes this comparison false, so an order that is not loaded goes to the
      // web form instead of the popup.
      if (viewModel.orderInfo?.isPastPPPClaimWindow() == true) {
        viewModel._pppClaimWindowPassedPopup.tryEmit(Unit)
      } else {
        // A missing order or order number falls back to an empty string.
        val orderNumber = viewModel.orderInfo?.order?.orderNumber ?: ""
        // First shipment with a non-blank tracking number
        val trackingNumber = viewModel.orderInfo?.shipments?.firstNotNullOfOrNull { shipment ->
          shipment.trackingNumber?.takeIf { it.isNotBlank() }
        } ?: ""
        // The ids come from the protection record, not from the invoke arguments;
        // routeOrderNumber, orderId and email go unused on this path.
        viewModel._navigation.postValue(Event(TypeformWebNavGraphDirections.ToTypeformWebNavGraph(record.orderId,
            record.routeOrderId, record.sourceId, orderNumber, trackingNumber)))
      }
      // Returning here keeps the record path from also logging and navigating through the merchant
      // path below.
      return
    }
    // With no signed-in user, or a null address, the display name becomes an empty string.
    val displayName = viewModel.sessionManager.currentUser?.getEmailAddress(email) ?:
    ""
    viewModel.eventManager.track(TrackEvent.ResolveInAppResolveResolveAnIssueButtonTapped(merchantName,
        merchantId, orderId, ProtectPurchaseChannel.MERCHANT, ResolveAnIssueButtonScreen.ORDER_DETAILS,
        ScreenType.SCREEN))
    // Opens the resolve page for the route order number, tagged with the order-details screen
    // value.
    viewModel._navigation.postValue(Event(OrderSummaryNavGraphDirections.Companion.toResolveWebFragment(ScreenViewed.ORDER_DETAILS.value,
        routeOrderNumber, displayName)))
  }
}
