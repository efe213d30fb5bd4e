/*
 * Shows the protect prompt for one eligible order once show is called: it loads two labels, clears
 * the pending prompt, tracks a viewed event, marks the order viewed on the IO dispatcher, then
 * renders composable content into the binding's protectPromptPopup view and makes it visible.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.base.PopupItem
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.visible
import kotlinx.coroutines.launch

/**
 * The priority goes straight to PopupItem; ProtectPromptOrderCollector creates these popups with
 * urgent priority.
 */
class ProtectPromptPopup(
    private val fragment: MapFragment,
    private val eligiblePPPOrder: OrderInfo,
    priority: Int,
) : PopupItem(priority) {
    override fun show() {
        // This label is both shown on the protect button and sent with the tracking event.
        val protectBtnText = fragment.getString(R.string.protect_order_for_amount)
        val noThanksText = fragment.getString(R.string.no_thanks_protect)

        val viewModel = fragment.viewModel
        val orderId = eligiblePPPOrder.order.id
        val merchantId = eligiblePPPOrder.merchant.id
        val merchantName = eligiblePPPOrder.merchant.name

        // Consume the pending prompt, track the view and record it in the background.
        viewModel._showProtectPromptPopup.value = null
        viewModel.pppMonitoring.eventManager.track(
            TrackEvent.ProtectInAppProtectProtectionEligibilityPopupViewed(
                orderId,
                merchantId,
                merchantName,
                protectBtnText,
            ),
        )
        // launch returns at once, so the content is shown without waiting for the viewed mark to
        // be stored.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.markProtectPromptPopupViewed(orderId)
        }

        // Passing this popup instance lets the content refer back to it.
        fragment.binding.protectPromptPopup.setContent {
            ProtectPromptPopupContent(
                eligiblePPPOrder = eligiblePPPOrder,
                protectButtonLabel = protectBtnText,
                closeButtonLabel = noThanksText,
                fragment = fragment,
                popup = this@ProtectPromptPopup,
            )()
        }

        // Visibility is set after the content, so the view is filled before it appears.
        fragment.binding.protectPromptPopup.visible(true)
    }
}
