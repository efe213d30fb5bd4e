package com.soltezo.app.core.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

import javax.inject.Inject

abstract class BaseRouteBottomSheetDialog : BottomSheetDialogFragment() {
    @Inject
    lateinit var eventManager: EventManager

    abstract val screenViewedEvent: ScreenViewed?

    /** Called once the dialog is shown; sheets that handle outside taps themselves override it. */
    open fun safelyHandleTapOutside() {}

    override fun onStart() {
        super.onStart()
        safelyHandleTapOutside()
    }

    override fun onResume() {
        super.onResume()
        screenViewedEvent?.let { eventManager.track(TrackEvent.ViewScreen(screen = it, customParams = null)) }
    }
}
