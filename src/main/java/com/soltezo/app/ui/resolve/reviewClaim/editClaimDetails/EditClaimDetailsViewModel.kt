/*
 * Backs the edit-details screen. saveNewDetails hands the text to saveChangesFunction and then
 * posts a pop-back event. A back press is tracked with the active claim's merchant before the base
 * class handles it.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditClaimDetailsViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    val _uiState = MutableStateFlow(EditClaimDetailsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Must be assigned before saveNewDetails runs, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveChangesFunction: (String) -> Unit

    fun saveNewDetails(details: String) {
        saveChangesFunction(details)
        // Posted only after the save function returns; if it throws, no pop-back event is sent.
        _popBack.postValue(Event(Unit))
    }

    override fun getContent(): DialogContent = DialogContent(
        closeButtonIcon = R.drawable.ic_cds_close_32,
    )

    override fun handleBackButton() {
        eventManager.track(
            TrackEvent.ResolveClaimBackButtonTapped(
                ScreenViewed.RESOLVE_EDIT_DETAILS, activeClaimData.data.merchantId
            )
        )
        super.handleBackButton()
    }
}
