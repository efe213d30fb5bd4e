/*
 * Hosts the navigation host, bottom tabs, toolbar and an analytics inspector overlay, and connects
 * them to MainActivityViewModel and the injected managers. onCreate wires everything: it builds
 * views and navigation, starts flow collectors for deep links, sign-out, errors and analytics,
 * creates the LiveData observers, and checks for in-app updates. onResume attaches those observers
 * and onPause detaches them, so they react only while the activity is resumed. onStart and onStop
 * bracket per-tab session timing, and onStop also releases pooled media players and clears toasts.
 * In-app update progress flows from the view model into one shared snackbar field, which the
 * restart prompt later reuses.
 */
package com.soltezo.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.ActivityMainBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.safelyGetCurrentLocale
import com.soltezo.app.model.ApplicationTab
import com.soltezo.app.model.ProfileBadge
import com.soltezo.app.ui.compose.components.loadingindicator.makeCircularGradientProgressIndicator
import com.soltezo.app.ui.core.AnalyticsInspectorAdapter
import com.soltezo.app.ui.core.SessionManagerUIFragment
import com.soltezo.app.ui.toast.RouteErrorToast
import com.soltezo.app.ui.toast.ToastInfo
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * You can think of this as the root of view/UI in the application
 * */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so it and its state outlive
     * configuration changes.
     */
    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Used by the navigation listener; the view model's own eventManager is used for lifecycle
     * tracking.
     */
    @Inject
    lateinit var eventManager: EventManager

    /**
     * Its message flow is collected in onCreate, and it is also given to the navigation listener.
     */
    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Set as the inspector RecyclerView's adapter and fed from viewModel.analyticsEvents.
     */
    @Inject
    lateinit var analyticsInspectorAdapter: AnalyticsInspectorAdapter

    /**
     * Its events flow decides when the session teardown UI is shown.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    // UI vars
    internal lateinit var binding: ActivityMainBinding
    /**
     * Taken from the NavHostFragment in onCreate; every navigation call here goes through it.
     */
    internal lateinit var navController: NavHostController

    /**
     * Registered for fragment lifecycle callbacks in onCreate and unregistered in onDestroy; both
     * calls must use this same instance.
     */
    private lateinit var navigationListener: MainNavigationListener
    /**
     * Shared by the toolbar setup, the navigation click listener and onOptionsItemSelected, so all
     * three treat the same four graphs as top level.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Badge on the profile tab. It starts hidden and its visibility follows profileBadgeObserver.
     */
    internal lateinit var profileBadge: BadgeDrawable

    // Observers
    lateinit var loadingIndicatorObserver: Observer<Event<Boolean>>
    /**
     * Created in onCreate and attached in onResume. They must exist before the first onResume, or
     * the lateinit access there throws.
     */
    lateinit var profileBadgeObserver: Observer<ProfileBadge>
    /**
     * Any new image URL only triggers a redraw from the view model's drawables; the URL value
     * itself is not read here.
     */
    lateinit var profileImageObserver: Observer<String>
    /**
     * Before redrawing, asks the view model to rebuild the drawables from resources.
     */
    lateinit var reloadProfileIconObserver: Observer<Event<Unit>>

    /**
     * Built during field initialisation with this activity. Its pending runnable and toast are
     * cleared in onStop.
     */
    internal val routeErrorToast = RouteErrorToast(this)

    // App updates
    internal lateinit var appUpdateManager: AppUpdateManager
    /**
     * The one snackbar used first for download progress and then for the restart prompt. Null
     * until the first progress or download event.
     */
    internal var appUpdatePercentageSnackbar: Snackbar? = null

    /**
     * Its result callback only logs the outcome.
     */
    lateinit var paymentSheet: PaymentSheet


    /**
     * Order matters here: the theme must be set before inflation, and the result launcher must be
     * registered during onCreate, before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep setTheme after super but before inflate, so the inflated views use the theme with
        // the action bar.
        super.onCreate(savedInstanceState)
        // move from AppTheme.NoActionBar to AppTheme before view inflation
        setTheme(R.style.Theme_RouteApp)

        // The binding's root doubles as the parent view for update snackbars.
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Styles the shared loading spinner, which loadingIndicatorObserver later shows and hides.
        setContentView(binding.root)

        // The update manager needs to exist before the update listener is registered and
        // appUpdateInfo is queried below.
        binding.loadingIndicatorPb.makeCircularGradientProgressIndicator()

        // Grabs the NavHostFragment; the cast throws if the navHostFragment view holds some other
        // fragment.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // NavController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Only applies when the handle holds an Int, which then becomes the map graph's start
        // destination. Example: a stored id makes the map tab open on that screen instead of the
        // graph's default.
        navController = navHostFragment.navController as NavHostController

        // Check destination
        viewModel.handle.get<Int>("STARTUP_DESTINATION")?.let {
            // A safe cast, so if the node is missing or not a NavGraph, the start destination is
            // left unchanged.
            val navGraph = navController.graph.findNode(R.id.mapNavGraph) as? NavGraph
            // Connects tab taps and destination changes in both directions between the bottom bar
            // and the nav controller.
            navGraph?.setStartDestination(it)
        }

        // Nav setup
        binding.mainBottomNavigationView.setupWithNavController(navController)

        // Top-level destinations
        val topLevelDestinations = setOf(
            R.id.mapNavGraph,
            R.id.discoverNavGraph,
            R.id.orderHistoryNavGraph,
            R.id.profileNavGraph
        )
        // The four tab graphs are roots: on them the toolbar shows no Up arrow, and navigateUp
        // does not leave them.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations)

        // Toolbar setup
        setSupportActionBar(binding.toolbar)
        // Sets the toolbar title and Up arrow from the current destination, using the top-level
        // set above.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Event Tracker
        viewModel.eventManager.mainUiIsStarting()

        // Custom listener for needed app-specific view behaviors
        navigationListener = MainNavigationListener(
            this,
            navController,
            binding.appbar,
            binding.toolbar,
            binding.mainBottomNavigationView,
            binding.bottomNavShadow,
            binding.navHostFragment,
            eventManager,
            errorManager,
            {},
            {},
            {},
            {}
        )

        // Passing true also delivers callbacks for child fragments, for example those nested
        // inside the NavHostFragment.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            navigationListener,
            true
        )

        // Nav - Observe Current Back Stack Entry
        addRepeatingJob {
            // Each new back stack entry (a tab switch or a navigation) redraws the profile icon,
            // so its selected or unselected image matches the tab.
            navController.currentBackStackEntryFlow.collect {
                // Keep the profile tab icon in sync with the selected destination
                updateProfileIcon()
            }
        }

        // User agent locale
        val currentLocale = Locale.getDefault().safelyGetCurrentLocale()
        // Assigns locale only when it changed, but always rebuilds clientInfo, so the client info
        // reflects the current locale.
        viewModel.userAgentInterceptor.apply {
            if (currentLocale != locale) {
                locale = currentLocale
            }
            // Runs after any locale change above, so the generated info carries the new locale.
            clientInfo = this.generateClientInfo()
        }

        // Listen to view model observable events
        loadingIndicatorObserver = Observer { event ->
            event.getContentIfNotHandled()?.let { show ->
                binding.loadingIndicatorPb.isVisible = show
            }
        }

        // Deep Links
        addRepeatingJob {
            // Failures are swallowed by runCatching. A request that matches no destination in the
            // graph (navigate throws IllegalArgumentException) is dropped instead of crashing the
            // activity.
            viewModel.deepLinkFlow.collect { deepLinkRequest ->
                runCatching {
                    navController.navigate(deepLinkRequest)
                }
            }
        }

        // Sign-out: the session UI appears and carries out the teardown
        addRepeatingJob {
            // Reacts only to PREPARE_DESTROY_SESSION_UI.
            sessionManager.events.collect {
                // The tag check means repeated events while the session UI is already showing do
                // not add a second copy.
                if (it == SessionManager.Event.PREPARE_DESTROY_SESSION_UI && supportFragmentManager.findFragmentByTag("session") == null) {
                    SessionManagerUIFragment().show(supportFragmentManager, "session")
                }
            }
        }

        // Profile badge
        binding.mainBottomNavigationView.itemIconTintList = null
        // The badge is created once for the profile tab and hidden until the view model reports
        // one. Removing the icon tint (the line above) lets the profile image draw in its own
        // colours.
        profileBadge = binding.mainBottomNavigationView.getOrCreateBadge(R.id.profileNavGraph).also {
            it.isVisible = false
        }

        // A null badge hides it and any non-null value shows it. Either way the icon is redrawn.
        profileBadgeObserver = Observer { badge ->
            profileBadge.isVisible = badge != null
            updateProfileIcon()
        }
        // Should be called when profile image changes
        profileImageObserver = Observer {
            updateProfileIcon()
        }

        // Refresh the profile tab icon
        reloadProfileIconObserver = Observer {
            // Rebuilds the drawables first, so updateProfileIcon picks up the fresh ones.
            viewModel.updateProfileIcon(resources)
            updateProfileIcon()
        }

        // Error messages: toasts and connectivity dialogs
        addRepeatingJob {
            // Each emitted message goes through MainActivityLambda12, built with 0 and this
            // activity.
            errorManager.messages.collect { MainActivityLambda12(0, this@MainActivity)(it) }
        }

        // Love dialog
        addRepeatingJob {
            viewModel.loveDialog.collect { }
        }

        // Reset deferred deep links once the intent has been seen
        addRepeatingJob {
            // Only a true emission resets deferred deep links; false is ignored.
            viewModel.resetIntent.collect {
                if (it) viewModel.resetDeferredDeepLinks()
            }
        }

        // If the value or its second part is null, the toast uses an empty message and
        // Toast.LENGTH_SHORT. Otherwise the duration comes from second.length.
        viewModel.errorMessage.observe(this) {
            routeErrorToast.showToast(
                ToastInfo(
                    message = it?.first.orEmpty(),
                    extraInfo = null,
                    icon = null,
                    duration = it?.second?.length ?: Toast.LENGTH_SHORT
                )
            )
        }

        // analytics inspector
        binding.analyticsInspectorLayout.dragBar.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && motionEvent.eventTime - motionEvent.downTime < 1000) {
                // Only a release within 1000 ms of the press counts as a tap and toggles the list.
                // Example: a 300 ms touch toggles it, a 1500 ms drag does not.
                binding.analyticsInspectorLayout.eventsRV.isVisible =
                    !binding.analyticsInspectorLayout.eventsRV.isVisible
            }
            // Consumes every touch event on the drag bar, so nothing underneath receives it.
            return@setOnTouchListener true
        }
        addRepeatingJob {
            // collectLatest keeps visibility tied to the newest value. The hide button only hides
            // the overlay locally, so a later emission can show it again.
            viewModel.showAnalyticsInspector.collectLatest { showInspector ->
                binding.analyticsInspectorLayout.root.isVisible = showInspector
            }
        }
        // The adapter is shared with the analyticsEvents collector below, which submits each new
        // list to it.
        binding.analyticsInspectorLayout.eventsRV.adapter = analyticsInspectorAdapter
        // Hides the overlay without changing showAnalyticsInspector.
        binding.analyticsInspectorLayout.hide.setOnClickListener {
            binding.analyticsInspectorLayout.root.isVisible = false
        }
        binding.analyticsInspectorLayout.clear.setOnClickListener {
            // Clears the events in the view model; the collector below then pushes the new list to
            // the adapter.
            viewModel.clearAnalyticsEvents()
        }
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        binding.analyticsInspectorLayout.filter.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // Writes the full filter text on every edit.
                viewModel._filterName.value = editable.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        )
        addRepeatingJob {
            // Each emission replaces the whole list shown by the adapter.
            viewModel.analyticsEvents.collect { events ->
                analyticsInspectorAdapter.submitList(events)
            }
        }

        // Handles Up taps on the toolbar with the same configuration as onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp(appBarConfiguration)
        }

        // Null percentages are skipped. Any other value updates or creates the progress snackbar.
        viewModel.updatePercentage.observeContentIfNotHandled(this) { percentage ->
            if (percentage != null) {
                updateProgressSnackbar(percentage)
            }
        }

        // Must be registered here, before the activity is started. It is used only when resuming
        // an update flow below.
        val appUpdateResultLauncher =
            registerForActivityResult(StartIntentSenderForResult()) { activityResult ->
                when (activityResult.resultCode) {
                    // All three known result codes are accepted without action. Any other code
                    // throws IllegalStateException via error().
                    RESULT_OK -> {
                    }

                    RESULT_CANCELED -> {
                    }

                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    }

                    else -> error("Unexpected resultCode: ${activityResult.resultCode}")
                }
            }

        // We have to check for any in progress updates
        appUpdateManager.registerListener(viewModel.updateProgressListener)

        // The update listener is registered first (the line above), so progress from a resumed
        // download reaches the view model. A finished download gets the restart prompt; a running
        // developer-triggered update is resumed as FLEXIBLE.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val isUpdateDownloaded =
                info.installStatus() == InstallStatus.DOWNLOADED
            if (isUpdateDownloaded) {
                popupSnackbarForCompleteUpdate()
            } else if (
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    appUpdateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }

        // The function reference passes each payment result to onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    /**
     * Removes the callbacks before super, undoing the registration made in onCreate.
     */
    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            navigationListener
        )
        super.onDestroy()
    }

    /**
     * Replaces the stored intent, so later getIntent calls see this newest one instead of the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Uses the top-level set, so Up on a tab root returns false and the event falls to the caller.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Setup navigate up behaviour.
        return if (item.itemId == android.R.id.home) {
            navController.navigateUp(appBarConfiguration)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Removing these four observers mirrors the observe calls in onResume. The observers are live
     * only between resume and pause, and each resume attaches them again.
     */
    override fun onPause() {
        viewModel._showLoadingIndicator.removeObserver(loadingIndicatorObserver)
        viewModel.showProfileBadge.removeObserver(profileBadgeObserver)
        viewModel.profileImageUrl.removeObserver(profileImageObserver)
        viewModel.reloadProfileIcon.removeObserver(reloadProfileIconObserver)

        // Launched in viewModelScope on the io dispatcher, so the work runs off the main thread
        // and is not cancelled by the activity pausing.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.handleOnPause()
        }

        // Clear any pending error message
        viewModel._errorMessage.value = null

        super.onPause()
    }

    /**
     * Each resume re-attaches the observers removed in onPause and checks the update and
     * notification state again.
     */
    override fun onResume() {
        super.onResume()
        viewModel._showLoadingIndicator.observe(this, loadingIndicatorObserver)
        viewModel.showProfileBadge.observe(this, profileBadgeObserver)
        viewModel.profileImageUrl.observe(this, profileImageObserver)
        viewModel.reloadProfileIcon.observe(this, reloadProfileIconObserver)

        // Show the restart prompt if an update was already downloaded
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val isUpdateDownloaded = info.installStatus() == InstallStatus.DOWNLOADED
            if (isUpdateDownloaded) {
                popupSnackbarForCompleteUpdate()
            }
        }

        // User could have granted/revoked permission to receive push notifications
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            // Does nothing when the stored flag already matches. Otherwise it flips the flag and
            // reports the change. Example: stored true and now disabled gives false, then
            // appStateUpdated.
            if (viewModel.areNotificationsEnabled() == viewModel.appState.notificationsGranted) return@launch

            viewModel.appState = viewModel.appState.copy(
                notificationsGranted = !viewModel.appState.notificationsGranted
            )
            viewModel.eventManager.appStateUpdated()
        }
        viewModel.verifyConnectivityStatus()
    }

    /**
     * Tracks a launch on each start and prepares the per-tab session timing that onStop later adds
     * up.
     */
    override fun onStart() {
        super.onStart()

        viewModel.eventManager.track(TrackEvent.AppLaunchEvent)
        // MParticle
        viewModel.tabSessionTracker.apply {
            // When the current session id differs from the one saved in onStop (for example, a new
            // session after a long background period), each tab's time attribute is reset to "0".
            if (lastSessionId != mParticle?.currentSession?.sessionID) {
                // Start fresh if new session detected
                // Clear Session attributes
                ApplicationTab.values().forEach {
                    mParticle?.setSessionAttribute(it.eventAttribute, "0")
                }
            }
            // Restarts the clock for the last tab, so onStop counts only time since this start.
            if (lastTab != null) {
                lastTimestamp = System.currentTimeMillis()
            }
        }
    }

    /**
     * Frees media players and toast resources, and closes out the tab time measured since onStart.
     */
    override fun onStop() {
        super.onStop()

        // Media Pool Release All Players
        viewModel.mediaPlayerPool.urlToPlayerMap.values.forEach {
            it?.release()
        }
        viewModel.mediaPlayerPool.urlToPlayerMap.clear()

        // MParticle Time
        viewModel.tabSessionTracker.apply {
            // Integer division drops the milliseconds. Example: 125400 ms elapsed adds 125 seconds
            // to that tab's attribute, and the timestamp then resets to 0.
            lastTab?.also {
                val currentTime = System.currentTimeMillis()
                val timeElapsed = (currentTime - lastTimestamp) / 1_000
                mParticle?.incrementSessionAttribute(it.eventAttribute, timeElapsed.toInt())
                lastTimestamp = 0L
            }
            // Saved so the next onStart can tell whether a new session began.
            lastSessionId = mParticle?.currentSession?.sessionID
        }

        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.handleOnStop()
        }


        // Counter ToastView handler cleanup and dismiss any active toast
        routeErrorToast.apply {
            currentRunnable?.also(handler::removeCallbacks)
            currentToast?.dismiss()
        }
    }

    /**
     * Shows the restart prompt once a download has finished.
     */
    fun popupSnackbarForCompleteUpdate() {
        // Stops progress delivery, so no percentage update replaces the restart prompt.
        appUpdateManager.unregisterListener(viewModel.updateProgressListener)

        val coordinatorLayout = binding.root

        // Dismisses any progress snackbar before the indefinite restart prompt takes its place.
        appUpdatePercentageSnackbar?.dismiss()

        val snackBar = Snackbar.make(
            coordinatorLayout,
            getString(R.string.an_update_has_just_been_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )

        snackBar.setAction(getString(R.string.restart_caps)) {
            // Tapping restart asks the update manager to install the downloaded update.
            appUpdateManager.completeUpdate()
        }

        val snackbarActionTextColor: Int = getResources().getColor(
            R.color.text_reversed,
            null
        )
        // Assumes the snackbar's first child is a SnackbarContentLayout; the casts throw
        // otherwise.
        val snackbarLayout = snackBar.view
        val snackbarTextView =
            ((snackbarLayout as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        snackbarTextView.setTextColor(snackbarActionTextColor)

        snackBar.show()
        // Stored in the shared field, so a later progress call that finds it still shown would
        // change its text.
        appUpdatePercentageSnackbar = snackBar
    }

    /**
     * Reuses one indefinite snackbar for all progress values instead of stacking a new one for
     * each.
     */
    private fun updateProgressSnackbar(progress: String) {
        val coordinatorLayout = binding.root

        // A new snackbar is built only when none exists or the old one is neither shown nor
        // queued, for example after it was dismissed.
        if (appUpdatePercentageSnackbar == null || !appUpdatePercentageSnackbar!!.isShownOrQueued()) {
            val snackBar = Snackbar.make(
                coordinatorLayout,
                getString(R.string.updating_x, progress),
                Snackbar.LENGTH_INDEFINITE
            )

            val snackbarActionTextColor: Int = getResources().getColor(
                R.color.text_reversed,
                null
            )
            val snackbarLayout = snackBar.view
            val snackbarTextView =
                ((snackbarLayout as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            snackbarTextView.setTextColor(snackbarActionTextColor)

            snackBar.show()
            appUpdatePercentageSnackbar = snackBar
        } else {
            // The check above ensures the snackbar is non-null and still shown or queued here, so
            // only its text changes.
            appUpdatePercentageSnackbar!!.setText(getString(R.string.updating_x, progress))
        }
    }

    /**
     * The selected-tab check decides which of the view model's two profile drawables is drawn.
     */
    fun updateProfileIcon() {
        // Synchronizes the Profile menu item icon with the currently selected tab
        // so we don't draw an incorrect profile image
        val profileDrawable =
            if (binding.mainBottomNavigationView.selectedItemId == R.id.profileNavGraph) viewModel.selectedProfileDrawable else viewModel.unselectedProfileDrawable

        // A null drawable or a missing menu item leaves the current icon unchanged.
        profileDrawable?.also {
            binding.mainBottomNavigationView.menu.findItem(R.id.profileNavGraph)?.setIcon(it)
        }
    }

    /**
     * Each of the three outcomes is only logged; none changes any state here.
     */
    private fun onPaymentSheetResult(
        result: PaymentSheetResult
    ) {
        when(result) {
            is PaymentSheetResult.Canceled -> {
                Timber.d("Stripe: Canceled")
            }
            is PaymentSheetResult.Failed -> {
                Timber.d("Stripe: Error: ${result.error}")
            }
            is PaymentSheetResult.Completed -> {
                Timber.d("Stripe: Completed")
            }
        }
    }
}
