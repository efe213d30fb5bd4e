/*
 * Base for screen fragments: it supplies default navigation flags, reports a screen view through
 * EventManager on each resume, and lazily creates a PopupManager bound to the fragment's
 * lifecycle. Subclasses set screenViewedEvent and optionally customEventParams, or override
 * reportEvent to change what onResume sends.
 */
package com.soltezo.app.core.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

import javax.inject.Inject

/**
 * A null layout becomes 0, so the Fragment constructor inflates nothing and subclasses must create
 * their view themselves.
 */
abstract class BaseRouteFragment(
    @LayoutRes contentLayoutId: Int? = null
) : Fragment(contentLayoutId ?: 0), FragmentNavigation {

    @Inject
    lateinit var eventManager: EventManager

    val popupManager: PopupManager by lazy {
        // If the fragment is already started on first access, the lifecycle replays onStart to the
        // new observer, so queued popups can show at once.
        PopupManager().also { lifecycle.addObserver(it) }
    }

    override val shouldHideInBackground: Boolean get() = false
    override val showToolbar: Boolean get() = false
    override val showNavIcon: Boolean get() = true
    override val showBottomNavigation: Boolean get() = false
    override val isBlankFragment: Boolean = false

    override val liftOnScrollTargetViewId: Int get() = -1

    override val runToolbarHideAnimation: Boolean
        get() = true

    abstract val screenViewedEvent: ScreenViewed?

    open val customEventParams: Map<String, String>? get() = null

    /**
     * Unlike reportEvent, this never attaches customEventParams.
     */
    fun manualReportScreen(screen: ScreenViewed) {
        eventManager.track(
            TrackEvent.ViewScreen(
                screen = screen,
                customParams = null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        reportEvent()
    }

    open fun reportEvent() {
        screenViewedEvent?.let {
            eventManager.track(
                TrackEvent.ViewScreen(
                    screen = it,
                    customParams = customEventParams
                )
            )
        }
    }
}
