/*
 * Handles the bookmark tap on a recommended product in the order summary carousel. It logs an
 * engage analytics event, then opens the collection list bottom sheet for that product.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.discover.engage.EngageMonitoring

class OrderSummarySaveProductCallback(
    private val viewModel: OrderSummaryViewModel,
) : (Product) -> Unit {
  /**
   * Product taps delegate to the id overload, so both entry points log and navigate the same way.
   */
  override fun invoke(product: Product) = invoke(product.productId)

  fun invoke(productId: String) {
    // A null current merchant puts a null name and id into the analytics map and does not stop the
    // tap.
    val merchantName = viewModel.currentMerchant?.name
    val merchantId = viewModel.currentMerchant?.id
    val orderId = viewModel.args.orderId
    val engageMonitoring = viewModel.engageMonitoring
    engageMonitoring.eventManager.track(TrackEvent.Tapped(TappedAction.ENGAGE_PRODUCT_CAROUSEL_RECOMMENDATION_BOOKMARK,
        EngageMonitoring.makeAnalyticMap(productId, merchantName, merchantId, orderId,
        EngageAccessPoint.ORDER_SUMMARY)))
    viewModel._navigation.postValue(Event(CollectionsBottomSheetNavGraphDirections.ToCollectionListBottomSheetDialogFragment(productId, null)))
  }
}
