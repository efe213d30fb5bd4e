/*
 * Hosts the map screen: a Mapbox map, a ViewPager2 of map cards and an order-tracker bottom sheet
 * drawer, all driven by MapV2ViewModel. onViewCreated wires the drawer, creates the map content
 * handler, reads deep link arguments once and then clears them, and delays card setup until the
 * map reports that it is initialized. View model flows are collected in view-lifecycle jobs and
 * handed to small collector classes, while page swipes, drawer slides and popup actions go back to
 * the view model. onDestroyView undoes this in reverse order: callbacks, pins and the handler
 * first, then the binding.
 */
package com.soltezo.app.ui.mapv2

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentMapV2Binding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.mapbox.MapboxContentHandler
import com.soltezo.app.ui.mapv2.mapbox.MapboxContentHandlerFactory
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackerBottomSheetIntegrator
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.onboarding.NotificationHelperFactory
import com.soltezo.app.ui.popups.baseCdsConfirmationPopup
import com.soltezo.app.util.observeResult
import com.soltezo.app.util.transformer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fragment whose map, cards and drawer exist only while its view exists; as
 * OrderTrackerBottomSheetIntegrator it exposes the drawer behavior and the order and shipment ids
 * to scroll to.
 */
@AndroidEntryPoint
class MapV2Fragment :
    Hilt_MapV2Fragment(R.layout.fragment_map_v2),
    OrderTrackerBottomSheetIntegrator {
    // Components.
    @Inject lateinit var mapboxContentHandlerFactory: MapboxContentHandlerFactory
    /**
     * Set in onViewCreated and nulled in onDestroyView, so it is null whenever there is no view,
     * which is why every use goes through ?.
     */
    internal var mapboxContentHandler: MapboxContentHandler? = null

    // View model
    internal val mapV2ViewModel: MapV2ViewModel by viewModels()

    // Adapter
    internal val mapCardAdapter =
        MapCardAdapter { list ->
            mapV2ViewModel.getDeliveryPlace(list)
        }

    // deeplink
    internal var deepLinkBrowserUrl: String? = null
    /**
     * The deep link popup fields are copied from arguments before the bundle is cleared, so
     * handlePBRPopup reads them from here and not from arguments.
     */
    private var deepLinkPopupTitle: String? = null
    private var deepLinkPopupHeader: String? = null
    private var deepLinkPopupDescription: String? = null
    private var deepLinkPopupButtonText: String? = null
    /**
     * Passed to navigateToProtect on view creation; a non-blank value navigates straight into the
     * Protect graph.
     */
    private var deeplinkPPPOrderId: String? = null

    // OAuth
    internal var gmailPermissionsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GmailConnectResultCallback(this@MapV2Fragment),
    )

    /**
     * Launchers are registered as property initializers, that is while the fragment is
     * constructed, because the Activity Result API needs registration before the fragment is
     * created.
     */
    internal var chooseGmailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ChooseGmailResultCallback(this@MapV2Fragment),
    )

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    internal var _binding: FragmentMapV2Binding? = null
    /**
     * Throws if read outside that window; code that may run late, such as setupMapCards, uses
     * _binding instead.
     */
    internal val binding get() = _binding!!

    // Drawer
    override var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>? = null

    /**
     * An empty string means no order to scroll to; it is filled from deep link data when a drawer
     * state event arrives.
     */
    override var orderIdForScroll: String = ""

    override var shipmentIdForScroll: String = ""

    override val showBottomNavigation: Boolean
        get() = true

    /**
     * Returning null means this screen sends no screen-viewed event through this property.
     */
    override val screenViewedEvent: ScreenViewed?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMapV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model watches the fragment lifecycle, which outlives the view, so it is removed
        // here and added again on the next onViewCreated.
        lifecycle.removeObserver(mapV2ViewModel)

        // The adapter and callback are fragment fields that outlive the view, so they are detached
        // from the ViewPager2 before the view goes away.
        binding.mapCards.unregisterOnPageChangeCallback(mapPageChangeCallback)
        binding.mapCards.adapter = null

        // Clean up bottom sheet behaviour.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetViewCallBack)
        // Once this is null, later drawer state events find no behavior and leave the drawer
        // alone.
        bottomSheetBehavior = null

        // The listener is cleared first so a late map initialization cannot start card setup on a
        // destroyed view.
        mapboxContentHandler?.apply {
            onMapInitializedListener = null

            // Release the map pins and their view annotations.
            with(pinHandler) {
                // Each pin handler is touched only after its initialized flag is checked; carbon
                // pins also have their click listeners removed before the map is cleared.
                if (isCarbonPinHandlerInitialized) {
                    val pins = carbonProjectPinHandler.pins
                    for ((_, pinBinding) in pins) {
                        pinBinding.root.setOnClickListener(null)
                    }
                    pins.clear()
                }
                if (isShipmentPinHandlerInitialized) {
                    shipmentPinHandler.pins.clear()
                }
                if (isUserPinHandlerInitialized) {
                    userPinHandler.pins.clear()
                }
                viewAnnotationManager.removeAllViewAnnotations()
            }
            // Stops the destination animation so it does not keep running with no view.
            animatedDestinationHandler.stopAnimation()
        }
        mapboxContentHandler = null

        // The binding is released last because the steps above still read binding.mapCards.
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Track package count.
        with(mapV2ViewModel) {
            // Counts only shipment cards; other card types in the list are left out.
            val packageCount = mapCardAdapter.currentList.filterIsInstance<MapContent.Card.Shipment>().size
            loadingIndicator.hide()

            // This cast throws if monitoring is any other implementation.
            val mapMonitoring = monitoring as MapV2MonitoringImpl
            // The flag is set before tracking, so this fires at most once per monitoring object;
            // for example, three shipment cards and two drawer packages send
            // PackagesCurrentlyTracked(3, 2, engage count, 0).
            if (!mapMonitoring.hasTrackedPackageCount && packageCount >= 0 && numberOfDrawerPackages >= 0) {
                mapMonitoring.hasTrackedPackageCount = true
                mapMonitoring.eventManager.track(
                    TrackEvent.PackagesCurrentlyTracked(
                        packageCount,
                        numberOfDrawerPackages,
                        numberOfEngageDrawerPackages,
                        0,
                    ),
                )
            }

            // Keep the current card so it can be restored when the map comes back.
            _uiState.update { it.copy(forcedCardId = it.currentCardId) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission state is read again on every resume because it can change while the app is in
        // the background.
        mapV2ViewModel.updateNotificationGranted()
        // Emptied on every resume, so it only holds ids recorded since the latest resume.
        mapV2ViewModel.engagePillAnimationViewedIds.clear()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the layout's data binding variables and ties its LiveData updates to the view
        // lifecycle.
        binding.viewModel = mapV2ViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Pairs with the removal in onDestroyView.
        lifecycle.addObserver(mapV2ViewModel)

        // Transparent dim overlay
        binding.drawerDim.alpha = 0f

        // Bottom sheet drawer.
        BottomSheetBehavior.from(binding.bottomSheet).apply {
            // Sets the height the drawer shows while it is collapsed.
            peekHeight =
                resources.getDimensionPixelSize(R.dimen.tracking_drawer_collapsed_height)
            // The callback drives the dim overlay; bottomSheetBehavior is kept so onDestroyView
            // can remove the callback and drawer events can change the state.
            addBottomSheetCallback(bottomSheetViewCallBack)
            bottomSheetBehavior = this
        }
        // The handler gets the view lifecycle scope, so its coroutines end with the view and not
        // with the fragment.
        mapboxContentHandler =
            mapboxContentHandlerFactory.create(
                mapView = binding.mapViewV2,
                viewScope = viewLifecycleOwner.lifecycleScope,
            )

        // deeplink processing
        deepLinkBrowserUrl = arguments?.getString("browserUrl")
        // Each popup field is null when its argument is absent.
        deepLinkPopupTitle = arguments?.getString("popupTitle")
        deepLinkPopupHeader = arguments?.getString("popupHeader")
        deepLinkPopupDescription = arguments?.getString("popupDescription")
        deepLinkPopupButtonText = arguments?.getString("popupButtonText")
        deeplinkPPPOrderId = arguments?.getString("postPurchaseProtectOrderId")

        // Missing flags fall back to false and missing ids to the empty string.
        val deeplinkData = MapDeeplinkData(
            shouldOpenDrawer = arguments?.getBoolean("isOpenDrawer") ?: false,
            orderId = arguments?.getString("orderId") ?: "",
            shipmentId = arguments?.getString("shipmentId") ?: "",
            projectId = arguments?.getString("projectId") ?: "",
            shouldOpenProjectDetails = arguments?.getBoolean("details") ?: false,
            shouldShowRYiREndedDialog = arguments?.getBoolean("showRYiREndedDialog") ?: false,
            postPurchaseProtectOrderId = deeplinkPPPOrderId ?: "",
        )
        // Clearing the bundle means a later view recreation, for example after back navigation,
        // does not handle the same deep link again; deeplinkData lives on only inside the listener
        // below.
        arguments?.clear()

        // Cards are attached only after the map is ready, so page callbacks and card flows never
        // run against an uninitialized map.
        mapboxContentHandler?.onMapInitializedListener = { ->
            viewLifecycleOwner.lifecycleScope.launch { mapV2ViewModel.onMapInitialized(deeplinkData) }

            // Setup map cards (viewpager).
            setupMapCards()
        }

        // The listener is assigned first so it is in place whenever initialization reports back.
        mapboxContentHandler?.initializeMapView()

        binding.mapEngageComposable.setContent {
            RouteTheme {
                MapEngagePillContent(this@MapV2Fragment)()
            }
        }

        setupObserver()

        // The toggle switches the camera mode through CameraModeSwitchListener.
        binding.imagebuttonViewMode.setOnCheckedChangeListener(CameraModeSwitchListener(this))

        handlePBRPopup()

        // A blank or missing Protect order id does nothing.
        navigateToProtect(deeplinkPPPOrderId)

        // The value "DONT_OPEN" ignores the result; any other value opens variable onboarding, and
        // the smart tracking popup flag is true only for "OPEN_VO_WITH_SMART_TRACKING_POPUP".
        // Setting .value directly needs the main thread.
        findNavController().observeResult(viewLifecycleOwner, R.id.mapV2Fragment, "open_variable_onboarding", true) { result: String ->
            if (result != "DONT_OPEN") {
                mapV2ViewModel._navigation.value = Event(
                    MapV2FragmentDirections.actionMapV2FragmentToVariableOnboardingV3Fragment(
                        null,
                        false,
                        result == "OPEN_VO_WITH_SMART_TRACKING_POPUP",
                    ),
                )
            }
        }

        // A finished discover checkout opens the congratulations screen, with its image URLs
        // converted to an array for the navigation arguments.
        findNavController().observeResult(viewLifecycleOwner, R.id.mapV2Fragment, "result", true) { result: DiscoverShopCheckoutData ->
            mapV2ViewModel._navigation.postValue(
                Event(
                    MapV2FragmentDirections.toDiscoverCheckoutCongratulationsFragment(
                        result.merchantId,
                        result.protected,
                        result.carbonOffsetEnabled,
                        result.imageUrls.toTypedArray<String>(),
                    ),
                ),
            )
        }

        // A Protect purchase still in progress reopens the Protect graph for that order id.
        findNavController().observeResult(viewLifecycleOwner, R.id.mapV2Fragment, "PPP_PURCHASE_IN_PROGRESS_KEY", true) { orderId: String ->
            findNavController().navigateSafe(ProtectNavGraphDirections.toProtectNavGraph(orderId))
        }

        // Disconnected account popup.
        val disconnectedAccountPopupInfo =
            VisiblePopupInfoFlow(mapV2ViewModel.currentDisconnectedAccountPopupInfo.filterNotNull())
                .distinctUntilChanged()
        // Nulls and hidden infos are dropped; the popup itself is bound in the layout.
        viewLifecycleOwner.addRepeatingJob {
            // Only distinct, non-null popup infos that the wrapper treats as visible reach the
            // collector.
            ObserveDisconnectedPopupJob(disconnectedAccountPopupInfo, this@MapV2Fragment).collectFlow()
        }
    }

    /**
     * Records which button closed the Protect prompt, then hides it.
     */
    internal fun handleProtectPromptPopupDismiss(
        orderId: String,
        merchantId: String,
        merchantName: String,
        label: String,
        cta: ProtectCTAAction,
    ) {
        mapV2ViewModel.pppMonitoring.eventManager.track(
            TrackEvent.ProtectInAppProtectProtectionEligibilityButtonClicked(
                orderId,
                merchantId,
                merchantName,
                label,
                cta,
            ),
        )
        binding.protectPromptPopup.gone(true)
        // Replacing the content with an empty composable drops the old popup UI, so it does not
        // linger while the view is hidden.
        binding.protectPromptPopup.setContent {}
    }

    private fun setupMapCards() {
        // Runs from the map initialization callback, so a missing binding skips the setup instead
        // of throwing.
        _binding?.mapCards?.apply {
            adapter = mapCardAdapter
            val pageMarginPx = this@MapV2Fragment.resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offsetPx = this@MapV2Fragment.resources.getDimensionPixelOffset(R.dimen.pagerOffset)

            // With clipping off and up to three offscreen pages on each side kept laid out,
            // neighbouring cards stay visible at the pager's edges.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            // The transformer uses the margin and offset dimensions to place the neighbouring
            // pages.
            setPageTransformer(
                transformer(
                    offsetPx = offsetPx,
                    pageMarginPx = pageMarginPx,
                    viewPager2 = this,
                ),
            )

            registerOnPageChangeCallback(mapPageChangeCallback)
        }

        viewLifecycleOwner.addRepeatingJob {
            // Pushes the view model's map content into the card pager while the view is alive.
            mapCards(mapV2ViewModel.mapContent, this@MapV2Fragment)
        }

        viewLifecycleOwner.addRepeatingJob {
            mapV2ViewModel.forcedCardPosition.collect { forcedCardPosition ->
                forcedCardPosition ?: return@collect
                binding.mapCards.setCurrentItem(forcedCardPosition)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Links the Mapbox state to the card pager through the fragment.
            mapV2ViewModel.currentMapboxState.observeMapCards(this@MapV2Fragment)
        }
    }

    /**
     * Runs inside with(mapV2ViewModel), so the bare flow and LiveData names below resolve to view
     * model members.
     */
    private fun setupObserver() = with(mapV2ViewModel) {
        viewLifecycleOwner.addRepeatingJob {
            showProtectPromptPopup.collect(ProtectPromptCollector(this@MapV2Fragment))
        }

        setupOAuth()

        viewLifecycleOwner.addRepeatingJob {
            ObserveRecCarouselJob(navToRecCarousel, this@MapV2Fragment).collectFlow()
        }

        // Each navigation event is handled only once, so re-observing after view recreation does
        // not navigate again.
        navigation.observeContentIfNotHandled(viewLifecycleOwner) { directions ->
            findNavController().navigateSafe(directions)
        }
        // A null deeplinkData resets both scroll ids to empty before the drawer state is applied.
        setTrackerDrawerState.observeContentIfNotHandled(viewLifecycleOwner) { (state, deeplinkData) ->
            orderIdForScroll = deeplinkData?.orderId ?: ""
            shipmentIdForScroll = deeplinkData?.shipmentId ?: ""

            bottomSheetBehavior?.state = state
        }

        viewLifecycleOwner.addRepeatingJob {
            ObserveNotificationJob(enableOrderUpdates, this@MapV2Fragment).collectFlow()
        }

        viewLifecycleOwner.addRepeatingJob {
            ObserveLocationJob(requestLocation, this@MapV2Fragment).collectFlow()
        }

        viewLifecycleOwner.addRepeatingJob {
            ObserveUriJob(goToDiscover, this@MapV2Fragment).collectFlow()
        }
    }

    // OAuth.
    private fun setupOAuth() {
        viewLifecycleOwner.addRepeatingJob {
            // Gmail and Microsoft connection requests are collected separately, each by its own
            // collector.
            mapV2ViewModel.startGmailConnection.collect(OAuthIntentCollector(this@MapV2Fragment))
        }
        viewLifecycleOwner.addRepeatingJob {
            mapV2ViewModel.startMicrosoftConnection.collect(MicrosoftConnectCollector(this@MapV2Fragment))
        }
    }

    private fun handlePBRPopup() {
        // The popup appears only with a non-blank title; the description, header and button text
        // may be missing.
        if (!deepLinkPopupTitle.isNullOrBlank()) {
            baseCdsConfirmationPopup(
                title = deepLinkPopupTitle ?: "",
                titleColor = R.color.powered_by_route_popup_text,
                message = deepLinkPopupDescription,
                messageColor = R.color.powered_by_route_popup_text,
                positiveButton =
                CdsPopupButton(
                    text = deepLinkPopupButtonText ?: "",
                    callback = PbrPopupAction(this),
                ),
                customBackgroundColor = R.color.powered_by_route_popup_background,
                alertMessage = deepLinkPopupHeader,
            )
        }
    }

    @Inject lateinit var locationFactory: DiscoverLocationHelperFactory

    /**
     * Built on first use, after locationFactory has been injected.
     */
    val locationHelper by lazy {
        locationFactory.create(this)
    }
    /**
     * Registered during construction like the other launchers; the callback gets the permission
     * result.
     */
    internal val locationRequester =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            LocationPermissionResultCallback(this@MapV2Fragment),
        )

    private fun navigateToProtect(pppOrderId: String?) {
        // Null or blank ids fall through both calls and nothing happens.
        pppOrderId
            ?.takeIf { it.isNotBlank() }
            ?.let {
                findNavController().navigateSafe(ProtectNavGraphDirections.toProtectNavGraph(it))
            }
    }
    @Inject lateinit var notificationFactory: NotificationHelperFactory

    /**
     * Built lazily for the same reason as locationHelper.
     */
    val notificationHelper by lazy {
        notificationFactory.create(this)
    }
    internal val notificationRequester =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionResultCallback(this@MapV2Fragment),
        )
    /**
     * Handles the return from the system notification settings screen.
     */
    internal val settingsActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NotificationSettingsResultCallback(this@MapV2Fragment),
        )

    /**
     * Stores the drawer package counts used when tracking the package count.
     */
    override fun updateDrawerPackagesCount(
        numberOfDrawerPackages: Int,
        numberOfEngageDrawerPackages: Int,
    ) {
        // These counts are read in onPause when the package count is tracked.
        mapV2ViewModel.numberOfDrawerPackages = numberOfDrawerPackages
        mapV2ViewModel.numberOfEngageDrawerPackages = numberOfEngageDrawerPackages
    }

    /**
     * Despite their names, both setters clear their scroll id back to empty.
     */
    override fun setOrderIdForScroll() {
        orderIdForScroll = ""
    }

    override fun setShipmentIdForScroll() {
        shipmentIdForScroll = ""
    }

    private val mapPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only the start of a user drag is reported; settling and idle states are ignored.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    viewLifecycleOwner.lifecycleScope.launch { mapV2ViewModel.onMapCardScrolling() }
                }
            }

            override fun onPageSelected(position: Int) {
                // Clamps the position into the list, e.g. with 4 cards position 5 becomes 3 and
                // position -1 becomes 0.
                val size = mapCardAdapter.currentList.size
                val index =
                    when {
                        position >= size -> size - 1
                        position < 0 -> 0
                        else -> position
                    }

                // A null item at that index is skipped and no selection is sent.
                mapCardAdapter.currentList[index]
                    ?.run {
                        mapV2ViewModel.onMapCardSelected(
                            index,
                            this,
                        )
                    }
            }
        }

    val bottomSheetViewCallBack = object : BottomSheetBehavior.BottomSheetCallback() {
        // State changes need no handling; only the slide offset is used.
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Halving the offset caps the dim at 0.5 alpha; an offset of 0.6 gives 0.3.
            binding.drawerDim.alpha = slideOffset / 2
        }
    }
}
