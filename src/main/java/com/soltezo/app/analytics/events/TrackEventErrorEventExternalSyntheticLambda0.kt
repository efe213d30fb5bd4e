/*
 * Acts as a no-argument function in which classId picks one of two unrelated bodies, each casting
 * the shared captured value to the type it expects. Branch 0 copies an error event's custom
 * parameters into a new insertion-ordered map. The other branch logs a website tap for digital or
 * ship-to-store delivery, then posts a navigation event to the merchant's website on the view
 * model.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetFragment
import com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetViewModel
import java.util.LinkedHashMap

class TrackEventErrorEventExternalSyntheticLambda0(
    val classId: Int,
    val captured: Any?
) : () -> Any? {
    override fun invoke(): Any {
        // 0: error event params; otherwise: open the merchant website from the delivery method sheet
        when (this.classId) {
            0 -> {
                val map = LinkedHashMap<String, Any?>()
                // The map is a new copy, so later edits to it leave customParams unchanged.
                map.putAll((captured as TrackEvent.ErrorEvent).customParams)
                return map
            }

            else -> {
                val viewModel: OrderDeliveryMethodBottomSheetViewModel =
                    (captured as OrderDeliveryMethodBottomSheetFragment).viewModel
                val currentDeliveryMethod = viewModel.currentDeliveryMethod
                val eventManager: EventManager = viewModel.eventManager
                // Any other delivery method logs no tap but still navigates below.
                if (currentDeliveryMethod == DeliveryMethod.DIGITAL) {
                    eventManager.track(TrackEvent.Tapped(TappedAction.DIGITAL_ORDER_VIEW_WEBSITE, null))
                } else if (currentDeliveryMethod == DeliveryMethod.SHIP_TO_STORE) {
                    eventManager.track(TrackEvent.Tapped(TappedAction.IN_STORE_PICKUP_VIEW_WEBSITE, null))
                }
                val currentMerchant: Merchant? = viewModel.currentMerchant
                // If the merchant or its safeWebsiteUrl is null, the URL falls back to an empty
                // string.
                val event = Event(
                    WebFragmentDirections.toWebNavGraph(currentMerchant?.safeWebsiteUrl ?: "", "")
                )
                viewModel._navigation.value = event
                return Unit
            }
        }
    }
}
