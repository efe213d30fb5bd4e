/*
 * Exposes the active claim's merchant name and deflection flow as read-only state for the screen.
 * It turns the send-email click into a navigation event on the inherited navigation state, and it
 * reports screen views to claim-blocking monitoring. The state is written only in init, from the
 * inherited activeClaimData.
 */
package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant

import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the Contact Merchant screen.
 *
 * On "send email" it navigates to the merchant order info screen
 * with the CLAIM_DEFLECTION screen type.
 */
@HiltViewModel
class ContactMerchantViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    /**
     * Only this class writes the mutable flow; the screen gets the read-only view from
     * asStateFlow.
     */
    private val _uiState = MutableStateFlow(ContactMerchantUiState())
    val uiState: StateFlow<ContactMerchantUiState> = _uiState.asStateFlow()

    init {
        // This runs once at construction and is the only place the state is set, so the screen
        // shows the claim data as it was when the view model was created.
        _uiState.update {
            it.copy(
                merchantName = activeClaimData.data.merchantName,
                claimDeflectionFlow = activeClaimData.data.claimDeflectionFlow
            )
        }
    }

    fun onSendEmailClicked() {
        // Each click assigns a new Event, so repeated clicks each publish a fresh navigation
        // request.
        _navigation.value = Event(
            ContactMerchantFragmentDirections.actionContactMerchantFragmentToResolveMerchantOrderInfoFragment(
                MerchantOrderInfoScreenType.CLAIM_DEFLECTION,
                ""
            )
        )
    }

    /**
     * Overrides the base class's dialog content so that it is shown as a bottom sheet.
     */
    override fun getContent(): DialogContent = DialogContent(
        isBottomSheet = true,
        hide = 0
    )
    /**
     * Tells the base class that this screen belongs to the claim-blocking flow.
     */
    override val isClaimBlockingFlow: Boolean = true
    /**
     * Reports the view under the CONTACT_MERCHANT screen name with the active claim data, passing
     * null for the third argument.
     */
    override fun onScreenViewed() {
        monitoring.trackQuestionnaireScreenViewed(
            claimData = activeClaimData,
            screenName = ResolveClaimBlockingScreenName.CONTACT_MERCHANT,
            null
        )
    }
}
