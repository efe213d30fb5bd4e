/*
 * Keeps the toolbar, app bar, bottom navigation bar and the window's secure flag in step with
 * whichever fragment's view is created, paused, started or resumed. The init block routes bottom
 * navigation taps through NavigationUI and turns failures into tracked events instead of
 * selections. When a NavHostFragment's view appears, a destination listener is attached; it swaps
 * toolbar titles and can make the first destination after launch the start destination of the map
 * graph. Each FragmentNavigation view then drives runToolbarAnimation and showHideBottomNav, which
 * share the title fields, the offset listener and the two reusable animations.
 */
package com.soltezo.app.ui

import android.os.Bundle
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventCategory
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.base.FragmentNavigation
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.listeners
import com.soltezo.app.extensions.visible

/**
 * Acts only while registered as FragmentLifecycleCallbacks; the two flag lambdas are called for
 * fragments whose shouldHideInBackground is true, and the two other lambdas report
 * start-destination and bottom bar changes to the owner.
 */
class MainNavigationListener(
    private val context: Context,
    private val navController: NavController,
    private val appBarLayout: AppBarLayout,
    private val toolbar: Toolbar,
    private val bottomNavigationView: BottomNavigationView,
    private val bottomNavigationViewShadow: View,
    private val fragmentContainerView: FragmentContainerView,
    private val eventManager: EventManager,
    private val errorManager: ErrorManager,
    private val onStartDestinationChanged: (Int) -> Unit,
    private val onBottomNavigationVisibilityChanged: (Boolean) -> Unit,
    private val setSecureFlag: () -> Unit,
    private val clearSecureFlag: () -> Unit,
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Set after every FragmentNavigation view to the negation of its runToolbarHideAnimation, so a
     * fragment after one that did not animate skips animating too; e.g. A (false) then B (true)
     * gives animate = true && !true = false, and a later C (true) animates.
     */
    private var skipToolbarAnimation: Boolean = false

    /**
     * Both animations are loaded once and reused, so each start is preceded by reset() and each
     * opposite animation has its listener cleared before cancel().
     */
    private val bottomUpAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
    private val bottomDownAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.bottom_down)

    // Toolbar titles swapped while the destination changes
    private var previousTitle: CharSequence? = null
    /**
     * upcomingTitle holds the toolbar title seen when a destination change starts;
     * runToolbarAnimation writes it back and copies it into previousTitle when the toolbar is
     * shown.
     */
    private var upcomingTitle: CharSequence? = null

    init {
        // With a reselected listener set, reselecting the current tab does not reach the selected
        // listener below, so a tap on the active tab neither navigates nor resets its stack.
        bottomNavigationView.setOnItemReselectedListener {
            // Do nothing
        }

        // The returned Boolean decides whether the bar marks the item as selected; both failure
        // paths return false so the highlighted tab stays where it was.
        bottomNavigationView.setOnItemSelectedListener { item ->
            val navGraph = navController.currentDestination?.parent

            // Without a parent graph the selection is only reported as an error
            return@setOnItemSelectedListener if (navGraph == null) {
                // The message records the item title, both destination labels and the back stack
                // size so the tracked error shows where navigation stood.
                val selectedId = item.title
                val currentLabel = navController.currentDestination?.label
                val previousLabel = navController.previousBackStackEntry?.destination?.label
                val backQueueCount = navController.currentBackStack.value.size
                val errorMessage = "Selected tab: $selectedId, Current destination: $currentLabel, Previous destination: $previousLabel, BackQueue count: $backQueueCount"
                val error = RouteAppError.MENU_ITEM_SELECTED_ERROR
                // The RouteAppError is wrapped by the error manager and sent as an error event;
                // nothing is thrown, so the tap is simply ignored.
                val appError = errorManager.makeAppError(appError = error, contextDescription = errorMessage)
                eventManager.track(event = appError.toErrorEvent())
                false
            } else {
                // Use standard navigation but with error handling
                try {
                    // Returns true only when NavigationUI could navigate to the item's
                    // destination, which keeps the bar highlight and the back stack in agreement.
                    NavigationUI.onNavDestinationSelected(item, navController)
                } catch (e: IndexOutOfBoundsException) {
                    // Handle the crash case and track it
                    val category = EventCategory.OTHER
                    val rawExceptionMessage = e.message ?: ""
                    // Limits the tracked message to 100 characters; a 250-character message is
                    // sent as its first 100, while a shorter one or an empty one from a null
                    // message is sent unchanged.
                    val exceptionMessage = if (rawExceptionMessage.length > 100) {
                        rawExceptionMessage.take(100)
                    } else {
                        rawExceptionMessage
                    }
                    val queryParams = mapOf(
                        "exceptionType" to "IndexOutOfBoundsException",
                        "exceptionMessage" to exceptionMessage,
                    )
                    val event = TrackEvent.Custom("Core-Navigation-TabNavigation-Error", category, queryParams)
                    eventManager.track(event)
                    false
                }
            }
        }
    }

    /**
     * Once the app bar is fully expanded (offset 0) after a hidden toolbar is shown again, this
     * pins the toolbar by switching SCROLL_FLAG_SCROLL back to SCROLL_FLAG_NO_SCROLL and restores
     * lift-on-scroll; the check is an exact equality, so flags combined with others are left
     * alone.
     */
    private val listener: OnOffsetChangedListener = OnOffsetChangedListener { appBarLayout, offset ->
        if (offset == 0) {
            if ((toolbar.layoutParams as? LayoutParams)?.scrollFlags == SCROLL_FLAG_SCROLL) {
                val layoutParams = toolbar.layoutParams as LayoutParams
                appBarLayout.isLiftOnScroll = true
                layoutParams.scrollFlags = SCROLL_FLAG_NO_SCROLL
                toolbar.layoutParams = layoutParams
            }
        }
    }

    /**
     * NavController calls this for each destination change, including once immediately when added
     * if a destination already exists.
     */
    private val destinationChangedListener = OnDestinationChangedListener { _, destination, arguments ->
        toolbar.setNavigationIcon(R.drawable.ic_cds_back_chevron_24)
        // Shows the previous title until the new fragment's toolbar is shown, at which point
        // runToolbarAnimation puts upcomingTitle back.
        upcomingTitle = toolbar.title
        toolbar.title = previousTitle

        when {
            // Handled only when there is no previous destination or the previous one is the launch screen
            navController.previousBackStackEntry == null ||
                navController.previousBackStackEntry?.destination?.id == R.id.launchScreenFragment -> {
                val rootDestinations = navController.graph
                // A destination without a parent graph is looked up as the map graph; the node is
                // found in the root graph and acted on only if it is a NavGraph whose id is
                // mapNavGraph.
                val startDestination = destination.parent?.id ?: R.id.mapNavGraph
                val singleTopDestination = rootDestinations.findNode(resId = startDestination)

                // Make the destination the start destination of the map graph
                when (singleTopDestination) {
                    is NavGraph -> {
                        if (singleTopDestination.id == R.id.mapNavGraph) {
                            singleTopDestination
                        } else {
                            null
                        }?.let {
                            // Arriving straight from the launch screen at a destination of the map
                            // graph makes that destination the graph's start, so it becomes the
                            // graph's root for back navigation, and the owner is told its id.
                            it.setStartDestination(destination.id)
                            onStartDestinationChanged(destination.id)
                        }
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Pausing a hiding fragment clears the flag; if the next fragment also hides, its start and
     * resume callbacks set it again right after.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Handle the previous fragment
        if (f is FragmentNavigation && f.shouldHideInBackground) {
            clearSecureFlag()
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // Handle the new fragment
        if (f is FragmentNavigation && f.shouldHideInBackground) {
            setSecureFlag()
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Restore the flag for a fragment resumed after a pause without a stop
        if (f is FragmentNavigation && f.shouldHideInBackground) {
            setSecureFlag()
        }
    }

    /**
     * Branch order matters: dialogs are matched first so they never change the chrome even if they
     * implement FragmentNavigation, and the NavHostFragment only wires the destination listener.
     */
    override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        when {
            fragment is DialogFragment -> {
                // Do nothing for Dialog Fragments
            }
            fragment is NavHostFragment -> {
                // Added when the host's view is created and removed in onFragmentViewDestroyed, so
                // a recreated host view does not keep a stale listener registered.
                navController.addOnDestinationChangedListener(destinationChangedListener)
            }
            fragment is FragmentNavigation -> {
                appBarLayout.setBackgroundResource(R.color.background_primary)

                // Show or hide the back button for the current fragment destination
                when {
                    fragment.showNavIcon -> toolbar.setNavigationIcon(R.drawable.ic_cds_back_chevron_24)
                    else -> toolbar.navigationIcon = null
                }
                toolbar.setNavigationContentDescription(R.string.back)
                // The status bar colour is reset for every such fragment view, undoing any colour
                // a previous screen may have set on the window.
                fragment.activity?.window?.statusBarColor = context.getColor(R.color.default_status_bar_color)

                // Update state of Toolbar and make animations
                val hideToolbar = !fragment.showToolbar
                val blankFragment = fragment.isBlankFragment
                val animate = fragment.runToolbarHideAnimation && !skipToolbarAnimation
                when {
                    // When animating, the toolbar change is posted to the app bar's queue so it
                    // runs after this callback returns instead of during view creation.
                    animate -> appBarLayout.post { runToolbarAnimation(hideToolbar, blankFragment, animate) }
                    else -> runToolbarAnimation(hideToolbar, blankFragment, animate)
                }
                skipToolbarAnimation = !fragment.runToolbarHideAnimation

                // Update state of Bottom Navigation bar
                showHideBottomNav(fragment.showBottomNavigation)

                // Handle Collapsable toolbar behavior
                appBarLayout.setLiftOnScrollTargetViewId(fragment.liftOnScrollTargetViewId)
            }
            else -> {
                appBarLayout.setBackgroundResource(R.color.background_primary)
                fragment.activity?.window?.statusBarColor = context.getColor(R.color.default_status_bar_color)
                // Fragments without FragmentNavigation get a hidden toolbar and bottom bar with no
                // animation.
                runToolbarAnimation(true, blankFragment = false, animate = false)
                showHideBottomNav(show = false)
            }
        }
    }

    override fun onFragmentViewDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is NavHostFragment) {
            // The listener is removed from this host fragment's own controller.
            val navController = fragment.navController
            navController.removeOnDestinationChangedListener(destinationChangedListener)
        }
    }


    /**
     * Hiding removes the offset listener first; otherwise collapsing past offset 0 could let it
     * switch the flags straight back to NO_SCROLL. Showing re-adds it, so expanding to offset 0
     * pins the toolbar again.
     */
    private fun runToolbarAnimation(hideToolbar: Boolean, blankFragment: Boolean, animate: Boolean) {
        // A hidden toolbar scrolls away with the content; a shown one restores its title and offset listener
        if (hideToolbar) {
            appBarLayout.removeOnOffsetChangedListener(listener)
            appBarLayout.isLiftOnScroll = false
            val layoutParams = toolbar.layoutParams as LayoutParams
            layoutParams.scrollFlags = SCROLL_FLAG_SCROLL
            toolbar.layoutParams = layoutParams
        } else {
            toolbar.title = upcomingTitle
            previousTitle = toolbar.title
            appBarLayout.addOnOffsetChangedListener(listener)
        }

        // A blank fragment changes flags and titles but leaves the app bar's expanded state
        // untouched.
        if (!blankFragment) {
            when {
                // The one-argument setExpanded animates when the bar is laid out; the false
                // argument jumps straight to the end state.
                animate -> appBarLayout.post { appBarLayout.setExpanded(!hideToolbar) }
                else -> appBarLayout.setExpanded(!hideToolbar, false)
            }
        }
    }

    /**
     * onBottomNavigationVisibilityChanged fires only when the visibility actually flips, before
     * the animation runs; an INVISIBLE bar counts as not visible when showing and as not gone when
     * hiding.
     */
    private fun showHideBottomNav(show: Boolean) {
        val bottomNavigationViewVisibility = bottomNavigationView.visibility
        if (show) {
            // Stop a running hide animation
            bottomDownAnimation.setAnimationListener(null)
            // Animation.cancel() calls the listener's end callback, so clearing the listener first
            // stops a cancelled hide from making the bar gone after it has been shown.
            bottomDownAnimation.cancel()

            // Animate the bottom navigation in if it is not visible yet
            if (bottomNavigationViewVisibility != View.VISIBLE) {
                onBottomNavigationVisibilityChanged(show)
                bottomUpAnimation.reset()
                bottomUpAnimation.listeners(
                    start = { bottomNavigationView.visible(true) },
                    end = {
                        val height = context.resources.getDimensionPixelOffset(R.dimen.navigation_view_height)
                        val fragmentContainerViewLayoutParams = fragmentContainerView.layoutParams as ViewGroup.MarginLayoutParams
                        fragmentContainerViewLayoutParams.bottomMargin = height
                        fragmentContainerView.layoutParams = fragmentContainerViewLayoutParams
                        bottomNavigationViewShadow.isVisible = show
                    },
                )
                // The container's bottom margin and the shadow change only at the end of the
                // slide-up, so content is not pushed up before the bar is in place.
                bottomNavigationView.startAnimation(bottomUpAnimation)
            } else {
                // An already visible bar just gets the margin restored, covering a fragment view
                // created while the bar was shown.
                val height = context.resources.getDimensionPixelOffset(R.dimen.navigation_view_height)
                val fragmentContainerViewLayoutParams = fragmentContainerView.layoutParams as ViewGroup.MarginLayoutParams
                fragmentContainerViewLayoutParams.bottomMargin = height
                fragmentContainerView.layoutParams = fragmentContainerViewLayoutParams
            }
        } else {
            // Stop a running show animation and hide the bottom navigation if it is not gone yet
            bottomUpAnimation.setAnimationListener(null)
            bottomUpAnimation.cancel()
            // On hide the margin drops to 0 at once and the shadow hides before the slide-down,
            // while the bar itself becomes gone only when the animation ends.
            val fragmentContainerViewLayoutParams = fragmentContainerView.layoutParams as ViewGroup.MarginLayoutParams
            fragmentContainerViewLayoutParams.bottomMargin = 0
            fragmentContainerView.layoutParams = fragmentContainerViewLayoutParams
            if (bottomNavigationViewVisibility != View.GONE) {
                onBottomNavigationVisibilityChanged(show)
                bottomDownAnimation.reset()
                bottomDownAnimation.listeners(
                    end = { bottomNavigationView.gone(true) },
                )
                bottomNavigationViewShadow.isVisible = show
                bottomNavigationView.startAnimation(bottomDownAnimation)
            }
        }
    }
}
