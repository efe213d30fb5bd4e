/*
 * Picks, once at creation, the screen the resolution flow moves to after loading, from the active
 * claim's filing window and deflection flow, and exposes the choice as LiveData events.
 */
package com.soltezo.app.ui.resolve.loading

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class ResolveLoadingViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    override fun getContent(): DialogContent = DialogContent(shouldFinishActivity = true)

    val navigateToIssueResolution = MutableLiveData<Event<Unit>>()
    val navigateToMerchantOrderInfo = MutableLiveData<Event<MerchantOrderInfoScreenType>>()

    init {
        // A claim window end that is not after now means the claim window has closed
        if (activeClaimData.data.claimFileWindowEnd?.after(Date()) == false) {
            navigateToMerchantOrderInfo.value = Event(MerchantOrderInfoScreenType.OUTSIDE_TIME_FRAME)
        } else if (activeClaimData.data.claimDeflectionFlow != null) {
            // Deflection goes through the base class's navigation LiveData, and postValue sets it
            // later on the main thread.
            _navigation.postValue(
                Event(
                    ActionOnlyNavDirections(R.id.action_resolveLoadingFragment_to_hangTightFragment),
                ),
            )
        } else {
            navigateToIssueResolution.value = Event(Unit)
        }
    }
}
