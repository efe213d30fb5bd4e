/*
 * Backs the add-details step of the resolve flow. At construction it changes the inherited dialog
 * content so an edit-quantity control is shown when the active claim has more than one item. That
 * control's callback logs a tap and then opens either an item picker or the quantity editor for a
 * single order item. getContent supplies a details input and a Next button. Next publishes the
 * chosen detail type with the typed text, then navigates to the resolution preference screen.
 */
package com.soltezo.app.ui.resolve.addDetails

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.IssueResolutionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddDetailsViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    private val _claimDetails = MutableLiveData<Pair<ClaimDetailType, String>>()
    /**
     * Exposed with the mutable type, so callers holding it can write values as well as observe
     * them.
     */
    val claimDetails: MutableLiveData<Pair<ClaimDetailType, String>> = _claimDetails
    var claimDetailType: ClaimDetailType? = null
    var details: CharSequence = ""

    init {
        // The claim is read once here, and the callback below closes over this same object.
        val resolveFlowIssueObject = activeClaimData.data
        // If the dialog content has no value yet, the safe-call copy yields null and the
        // edit-quantity settings are dropped.
        _dialogContent.value =
            _dialogContent.value?.copy(
                isEditQuantityVisible = resolveFlowIssueObject.items.size > 1,
                editQuantityClickCallback = {
                    eventManager.track(TrackEvent.Tapped(TappedAction.RESOLVE_EDIT_QUANTITY, null))
                    val claimItems = resolveFlowIssueObject.items
                    // More than one distinct order item lets the user pick which one to edit
                    val itemsByOrderItemId = claimItems.groupBy { it.orderItemId }
                    if (itemsByOrderItemId.size > 1) {
                        // Example: order item ids [A, A, B] form two groups and open the picker,
                        // while [A, A] forms one group and edits A directly.
                        _navigation.value =
                            Event(ActionOnlyNavDirections(R.id.to_resolveEditQuantityItemsFragment))
                    } else {
                        // firstOrNull keeps an empty item list from throwing.
                        val orderItemId = claimItems.firstOrNull()?.orderItemId ?: ""
                        _navigation.value =
                            Event(IssueResolutionNavGraphDirections.ToEditQuantityFragment(orderItemId))
                    }
                }
            )
    }

    override fun getContent() = DialogContent(
        screenTitle = R.string.empty_string,
        primaryButtonText = R.string.next,
        showPrimaryButton = true,
        primaryButtonCallback = {
            claimDetailType?.also {
                // A null claimDetailType makes the tap do nothing. The value is set synchronously
                // and the navigation is posted, so observers see the details before the navigation
                // event arrives.
                _claimDetails.value = Pair(it, details.toString())
                _navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_addDetailsFragment_to_resolutionPreferenceFragment)))
            }
        },
        isDetailsInputVisible = true,
    )
}
