/*
 * Backs the phone verification limit screen. It records a screen view when created and supplies
 * dialog content whose primary button records a tap and then posts a contact support event.
 * ReachedLimitFragment sets message and turns each posted event into navigation to a web page.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.lifecycle.MutableLiveData
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReachedLimitViewModel @Inject constructor(eventManager: EventManager, activeClaimHandler: ActiveClaimHandler) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    init {
        // Runs once per view model instance, so a view recreated while the view model is kept does
        // not log a second screen view.
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED, null))
    }

    /**
     * Stays empty until the fragment copies it from the navigation arguments in onViewCreated.
     */
    var message: String = ""

    override fun getContent(): DialogContent = DialogContent(
            screenTitle = R.string.reached_your_limit_title,
            image = null,
            primaryButtonText = R.string.contact_support,
            primaryButtonCallback = {
                eventManager.track(TrackEvent.Tapped(TappedAction.RESOLVE_CONTACT_SUPPORT_PHONE_VERIFICATION_LIMIT_REACHED, null))
                onViewContactSupport()
            },
            showPrimaryButton = true
        )

    private fun onViewContactSupport() {
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        _viewContactSupport.postValue(Event(Pair("https://support.example/hc/en-us", R.string.contact_support)))
    }

    /**
     * Declared after the init block, but it is only read from the button callback, and by then it
     * has been initialized.
     */
    private val _viewContactSupport = MutableLiveData<Event<Pair<String, Int>>>()
    val viewContactSupport: MutableLiveData<Event<Pair<String, Int>>> = _viewContactSupport
}
