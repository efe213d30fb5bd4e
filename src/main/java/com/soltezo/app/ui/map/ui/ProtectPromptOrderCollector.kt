/*
 * Turns each non-null eligible order into a ProtectPromptPopup, queued on the fragment's popup
 * manager at urgent priority; null emissions add nothing.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.core.base.PopupPriority
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that adds a protect prompt popup for each eligible order.
 */
class ProtectPromptOrderCollector(
    private val fragment: MapFragment,
) : FlowCollector<OrderInfo?> {
    override suspend fun emit(value: OrderInfo?) {
        if (value != null) {
            // A new popup is built for every emission, and this code does not deduplicate an order
            // emitted more than once.
            fragment.popupManager.addPopup(
                ProtectPromptPopup(
                    fragment = fragment,
                    eligiblePPPOrder = value,
                    priority = PopupPriority.URGENT.value,
                ),
            )
        }
    }
}
