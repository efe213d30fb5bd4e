package com.soltezo.app.ui.resolve.perishable

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.IssueResolutionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

class EditQuantityClickAction(
    private val viewModel: PerishableItemViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.RESOLVE_EDIT_QUANTITY, null))

        // We need to know if the active claim has more than one order item ID.
        // If so, then the multi-item quantity navigation portion will be shown
        val itemsOrderIdList = viewModel.activeClaimData.data.items.groupBy {
            it.orderItemId
        }

        // groupBy keys are distinct order item ids. For example, ids A, A and B give a size of 2,
        // which opens the multi-item screen.
        if (itemsOrderIdList.size > 1) {
            viewModel._navigation.setValue(Event(ActionOnlyNavDirections(R.id.to_resolveEditQuantityItemsFragment)))
        } else {
            val orderItemId = viewModel.activeClaimData.data.items.firstOrNull()?.orderItemId
            // With one distinct id, or none, the single-item screen opens. With no items the
            // fallback id is passed.
            viewModel._navigation.setValue(Event(IssueResolutionNavGraphDirections.ToEditQuantityFragment(orderItemId ?: "")))
        }
    }
}
