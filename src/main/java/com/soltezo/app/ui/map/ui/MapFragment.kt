/*
 * Runs the package-tracking map screen: it inflates a data-bound layout and wires a Mapbox map
 * through a content handler, a swipeable card pager and a bottom-sheet drawer to MapViewModel.
 * Deeplink arguments are read once in onViewCreated, packed into MapDeeplinkData and cleared, then
 * passed to the view model only after the map reports it is initialized. The view model drives the
 * screen through flows collected with addRepeatingJob, covering navigation, drawer state,
 * permission requests and popups. The pager callback and onPause write card selection back into
 * the view model's _uiState and engagePillJob, and onDestroyView tears down what onViewCreated
 * built.
 */
package com.soltezo.app.ui.map.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.soltezo.app.MapNavGraphDirections
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.databinding.FragmentMapBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.map.domain.MapDeeplinkData
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.ui.map.mapbox.MapboxContentHandler
import com.soltezo.app.ui.map.mapbox.MapboxContentHandlerFactory
import com.soltezo.app.ui.map.mapbox.DisableAttribution
import com.soltezo.app.ui.map.mapbox.DisableLogo
import com.soltezo.app.ui.map.mapbox.DisableRotationAndPitch
import com.soltezo.app.ui.map.mapbox.DisableScaleBar
import com.soltezo.app.ui.map.mapbox.MapboxStyleBuilderAction
import com.soltezo.app.ui.map.mapbox.MapboxStyleLoadedListener
import com.soltezo.app.ui.mapv2.MapV2FragmentDirections
import com.soltezo.app.ui.mapv2.ui.ProtectYourOrderPopup
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.extensions.navigateToSettings
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackerBottomSheetIntegrator
import com.soltezo.app.ui.onboarding.NotificationHelperFactory
import com.soltezo.app.ui.popups.baseCdsConfirmationPopup
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements OrderTrackerBottomSheetIntegrator by exposing the drawer behavior and the order and
 * shipment ids the drawer should scroll to; an empty id means there is no scroll target.
 */
@AndroidEntryPoint
class MapFragment :
    Hilt_MapFragment(R.layout.fragment_map),
    OrderTrackerBottomSheetIntegrator {
    /**
     * Assigned in onViewCreated from binding.bottomSheet and nulled in onDestroyView, so it is
     * null whenever there is no view; every use goes through a safe call.
     */
    override var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>? = null
    internal var _binding: FragmentMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException, so a callback that can fire after the view is gone must not touch it.
     */
    internal val binding: FragmentMapBinding get() = _binding!!
    /**
     * Scoped to the fragment, so it survives view recreation. It is added as an observer of the
     * fragment lifecycle in onViewCreated and removed in onDestroyView, which keeps a recreated
     * view from registering it twice.
     */
    internal val viewModel: MapViewModel by viewModels()

    /**
     * Registered as a property initializer because activity-result launchers must exist before the
     * fragment is created. The result goes to gmailConnectionUseCase tagged with the
     * email-connect-card source value, and the success lambda calls handleOAuthSuccess.
     */
    internal val gmailPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> viewModel.gmailConnectionUseCase(this, result, CustomOpenedFromValues.EMAIL_CONNECT_CARD.value, { viewModel.handleOAuthSuccess() }) }

    /**
     * Forwards the account-chooser result to handleChooseGmailResult with a
     * MapFragmentLauncherAction built from this fragment and 0; the trailing lambda ignores both
     * of its arguments.
     */
    internal val chooseGmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.gmailConnectionUseCase.handleChooseGmailResult(this, result, MapFragmentLauncherAction(this, 0), { _, _ -> })
        }

    /**
     * Written by the setTrackerDrawerState collector from the deeplink data and reset to empty by
     * setOrderIdForScroll and setShipmentIdForScroll.
     */
    override var orderIdForScroll: String = ""
    override var shipmentIdForScroll: String = ""

    @Inject
    lateinit var mapboxContentHandlerFactory: MapboxContentHandlerFactory
    /**
     * Created for each view in onViewCreated and released in onDestroyView, so it is null while no
     * view exists.
     */
    internal var mapboxContentHandler: MapboxContentHandler? = null

    @Inject
    lateinit var notificationFactory: NotificationHelperFactory

    @Inject
    lateinit var locationFactory: DiscoverLocationHelperFactory

    /**
     * Lives as long as the fragment rather than the view, which is why onDestroyView detaches it
     * from the pager. Its lambda asks the view model for a delivery place for the given list.
     */
    internal val mapCardAdapter = MapCardAdapter { list -> viewModel.getDeliveryPlace(list) }

    /**
     * The deeplink popup fields are filled from the fragment arguments in onViewCreated, before
     * the arguments are cleared, and feed the confirmation popup shown there.
     */
    private var deepLinkPopupTitle: String? = null
    private var deepLinkPopupHeader: String? = null
    private var deepLinkPopupDescription: String? = null
    private var deepLinkPopupButtonText: String? = null
    /**
     * Passed to toDiscoverShopWebFragment when the popup's button is tapped.
     */
    internal var deepLinkBrowserUrl: String? = null
    /**
     * A non-blank value both goes into MapDeeplinkData and triggers direct navigation to the
     * protect graph in onViewCreated.
     */
    private var deeplinkPPPOrderId: String? = null

    /**
     * Lazy, so the injected factory is read at first use; a plain initializer would run in the
     * constructor, before field injection has set locationFactory.
     */
    internal val locationHelper by lazy { locationFactory.create(this) }

    /**
     * Granted: the current location is fetched and pushed into the view model. Denied with a
     * rationale due for coarse location: the view model is told. Otherwise app settings open.
     * settingsActivityResult is declared further down, but this callback only runs after
     * construction, so the property is set by then.
     */
    internal val locationRequester: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            when {
                // The launcher passes itself into getLocation. The update runs in viewModelScope,
                // so it is not cancelled when the view is destroyed.
                granted -> locationHelper.getLocation(locationRequester, { location -> viewModel.viewModelScope.launch { viewModel.updateLocation(location) } }, { })
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) -> viewModel.viewModelScope.launch { viewModel.onLocationPermissionDenied() }
                else -> context?.navigateToSettings(settingsActivityResult)
            }
        }

    /**
     * Lazy for the same reason as locationHelper: notificationFactory is injected after
     * construction.
     */
    internal val notificationHelper by lazy { notificationFactory.create(this) }

    /**
     * Only a grant refreshes the view model; a denial changes nothing here.
     */
    internal val notificationRequester =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted -> if (granted) viewModel.updateNotificationGranted() }

    /**
     * Only the slide is handled; it links the dim overlay to the drawer position.
     */
    private val bottomSheetViewCallBack =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // not needed
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                // Between collapsed and expanded, slideOffset runs from 0 to 1, so the dim reaches
                // at most half opacity. For example, an offset of 0.5 gives alpha 0.25 and a fully
                // expanded drawer gives 0.5.
                binding.drawerDim.alpha = slideOffset / 2
            }
        }

    /**
     * Fires on any return from settings, whether it was opened for notifications or for location,
     * and ignores the result code; it re-reads the notification grant.
     */
    internal val settingsActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.updateNotificationGranted()
        }

    /**
     * Keeps the view model's card selection, engage-pill job and current or forced card ids in
     * step with the pager.
     */
    private val mapPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // When the user starts dragging, the current card selection is reset
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // When a drag starts, the index is cleared so the next onPageSelected counts as a
                // new selection even on the same page. The running pill job is swapped for
                // onMapCardScrolling, and forcedCardId is cleared so a user drag overrides any
                // pending forced card.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    viewModel.currentMapCardIndex = null
                    val job =
                        viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
                            viewModel.onMapCardScrolling()
                        }
                    viewModel.engagePillJob?.cancel()
                    viewModel.engagePillJob = job
                    viewModel._uiState.update { it.copy(currentCardId = null, forcedCardId = null) }
                }
            }

            override fun onPageSelected(position: Int) {
                // Clamps the position into the list range. For example, with 3 cards, position 5
                // becomes 2 and position -1 becomes 0.
                var safePosition = position
                if (safePosition >= mapCardAdapter.currentList.size) {
                    safePosition = mapCardAdapter.currentList.size - 1
                } else if (safePosition < 0) {
                    safePosition = 0
                }

                // Items that are not cards are ignored.
                val card = mapCardAdapter.currentList[safePosition] as? MapContent.Card ?: return

                // While forcedCardId is set, for example by onPause, selections of any other card
                // are dropped until the forced card is the one shown.
                if (
                    viewModel.uiState.value.forcedCardId != null &&
                    card.id != viewModel.uiState.value.forcedCardId
                ) {
                    // drop the command since we are waiting on a different card to be shown
                    return
                }

                // A pill job is launched only when the index actually changes: updateEngagePill
                // for a shipment with recommendations, hideEngagePill otherwise. The new job is
                // launched first, then the previous one is cancelled and replaced, so at most one
                // tracked job remains.
                if (viewModel.currentMapCardIndex == null || viewModel.currentMapCardIndex != safePosition) {
                    viewModel.currentMapCardIndex = safePosition
                    val selectedShipment = card as? MapContent.Card.Shipment
                    val job =
                        when {
                            selectedShipment != null && selectedShipment.recommendations.isNotEmpty() ->
                                viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
                                    viewModel.updateEngagePill(selectedShipment)
                                }
                            else ->
                                viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
                                    viewModel.hideEngagePill()
                                }
                        }
                    viewModel.engagePillJob?.cancel()
                    viewModel.engagePillJob = job
                }

                // Compared by id rather than position, so onCardViewed is reported once per card
                // change, not on every reselection of the same card.
                if (viewModel.uiState.value.currentCardId != card.id) {
                    viewModel._uiState.update { it.copy(currentCardId = card.id) }
                    card.onCardViewed(safePosition)
                }
            }
        }

    /**
     * Inflated with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentMapBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding.root
    }

    /**
     * Teardown reads binding, so every step that touches views runs before _binding is nulled. Pin
     * handlers are cleared only if their isXInitialized flag is set, because they may never have
     * been created if the map did not finish loading. Carbon project pins have their click
     * listeners removed before the map is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
        binding.mapCards.unregisterOnPageChangeCallback(mapPageChangeCallback)
        binding.mapCards.adapter = null
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetViewCallBack)
        bottomSheetBehavior = null
        mapboxContentHandler?.apply {
            onMapInitializedListener = null
            with(pinHandler) {
                if (isCarbonPinHandlerInitialized) {
                    carbonProjectPinHandler.pins.values.forEach { it.root.setOnClickListener(null) }
                    carbonProjectPinHandler.pins.clear()
                }
                if (isShipmentPinHandlerInitialized) shipmentPinHandler.pins.clear()
                if (isUserPinHandlerInitialized) userPinHandler.pins.clear()
                viewAnnotationManager.removeAllViewAnnotations()
            }
            animatedDestinationHandler.stopAnimation()
        }
        mapboxContentHandler = null
        _binding = null
    }

    /**
     * Reports PackagesCurrentlyTracked at most once per monitoring instance, guarded by
     * hasTrackedPackageCount. The event counts only shipment cards in the pager, along with the
     * drawer and hidden counts, and it is skipped while any count is negative. The current card is
     * then moved into forcedCardId, so onPageSelected ignores other cards until that card is shown
     * again.
     */
    override fun onPause() {
        super.onPause()
        val packagesTracked = mapCardAdapter.currentList.filterIsInstance<MapContent.Card.Shipment>().size
        viewModel.loadingIndicator.hide()
        val monitoring = viewModel.monitoring as MapMonitoringImpl
        if (
            !monitoring.hasTrackedPackageCount &&
            packagesTracked >= 0 &&
            viewModel.numberOfDrawerPackages >= 0 &&
            viewModel.numHiddenOrders >= 0
        ) {
            monitoring.hasTrackedPackageCount = true
            monitoring.eventManager.track(
                TrackEvent.PackagesCurrentlyTracked(
                    packagesTracked,
                    viewModel.numberOfDrawerPackages,
                    viewModel.numberOfEngageDrawerPackages,
                    viewModel.numHiddenOrders,
                ),
            )
        }
        // The current card becomes the forced card
        viewModel._uiState.update { it.copy(currentCardId = null, forcedCardId = it.currentCardId) }
    }

    /**
     * Re-reads the notification grant, which may have changed in system settings while paused, and
     * clears the ids of engage-pill animations already viewed, so those animations count as unseen
     * again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateNotificationGranted()
        viewModel.engagePillAnimationViewedIds.clear()
    }

    /**
     * Sets up the binding, drawer, pager and map first, because the deeplink listener and the
     * collectors below rely on them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)
        binding.drawerDim.alpha = 0f
        // peekHeight fixes how much of the drawer stays visible when collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior?.apply {
            peekHeight =
                resources.getDimensionPixelSize(
                    R.dimen.tracking_drawer_collapsed_height,
                )
            addBottomSheetCallback(bottomSheetViewCallBack)
        }
        binding.mapCards.adapter = mapCardAdapter
        binding.mapCards.registerOnPageChangeCallback(mapPageChangeCallback)

        // Built with the view lifecycle scope, so the handler's coroutines end with this view.
        mapboxContentHandler =
            mapboxContentHandlerFactory.create(
                binding.mapView,
                viewLifecycleOwner.lifecycleScope,
            )

        // Arguments are read into fields here because the bundle is cleared a few lines below.
        deepLinkBrowserUrl = arguments?.getString("browserUrl")
        deepLinkPopupTitle = arguments?.getString("popupTitle")
        deepLinkPopupHeader = arguments?.getString("popupHeader")
        deepLinkPopupDescription = arguments?.getString("popupDescription")
        deepLinkPopupButtonText = arguments?.getString("popupButtonText")
        deeplinkPPPOrderId = arguments?.getString("postPurchaseProtectOrderId")

        // Missing strings become empty and missing booleans become false; the == true comparisons
        // also cover a null arguments bundle.
        val mapDeeplink =
            MapDeeplinkData(
                shouldOpenDrawer = arguments?.getBoolean("isOpenDrawer") == true,
                orderId = arguments?.getString("orderId") ?: "",
                shipmentId = arguments?.getString("shipmentId") ?: "",
                projectId = arguments?.getString("projectId") ?: "",
                shouldOpenProjectDetails = arguments?.getBoolean("details") == true,
                shouldShowRYiREndedDialog = arguments?.getBoolean("showRYiREndedDialog") == true,
                postPurchaseProtectOrderId = deeplinkPPPOrderId ?: "",
                isSubscriptionUpsellBlocked = arguments?.getBoolean("isSubscriptionUpsellBlocked") == true,
            )

        // Clear the deeplink arguments
        arguments?.clear()

        // The deeplink is applied only after the map reports initialization, in the view lifecycle
        // scope, so a view destroyed first never applies it.
        mapboxContentHandler?.onMapInitializedListener = { viewLifecycleOwner.lifecycleScope.launch { viewModel.runOnMapInitialized(mapDeeplink) } }

        // Configure the map plugins and load the map style
        mapboxContentHandler?.apply {
            // Turns off the logo, scale bar, attribution and rotation/pitch gestures, then loads
            // the style from the resource URL; both the builder action and the loaded listener
            // receive the content handler.
            with(mapView) {
                logo.updateSettings(DisableLogo())
                scalebar.updateSettings(DisableScaleBar())
                attribution.updateSettings(DisableAttribution())
                gestures.updateSettings(DisableRotationAndPitch())
                getMapboxMap().loadStyle(
                    style(
                        context.getString(R.string.mapbox_style_url),
                        MapboxStyleBuilderAction(this@apply, context),
                    ),
                    MapboxStyleLoadedListener(this@apply),
                )
            }
        }

        // Both composables receive this fragment, so they read state through it.
        binding.mapEngageComposable.setContent {
            RouteTheme {
                MapEngagePillContent(this@MapFragment)()
            }
        }
        binding.subscriptionBadge.setContent {
            RouteTheme {
                SubscriptionBadgeContent(this@MapFragment)()
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // A null prompt is ignored. Otherwise the popup is made visible and shows the first
            // item image that is not blank. All three callbacks record the tap through
            // handleProtectPromptPopupDismiss, with an empty label for a plain dismiss, and only
            // the protect button also navigates.
            viewModel.showProtectPromptPopup.collect { prompt ->
                if (prompt == null) return@collect
                binding.protectPromptPopup.gone(false)
                binding.protectPromptPopup.setContent {
                    RouteTheme {
                        val protectLabel = getString(R.string.protect_order_for_amount)
                        val closeLabel = getString(R.string.no_thanks_protect)
                        ProtectYourOrderPopup(
                            merchantName = prompt.merchant.name,
                            itemImageUrl = prompt.order.items.firstOrNull { !it.imageUrl.isNullOrBlank() }?.imageUrl,
                            protectButtonLabel = protectLabel,
                            closeButtonLabel = closeLabel,
                            onDismiss = { handleProtectPromptPopupDismiss(prompt.order.id, prompt.merchant.id, prompt.merchant.name, "", ProtectCTAAction.DISMISS) },
                            closeButtonCallback = { handleProtectPromptPopupDismiss(prompt.order.id, prompt.merchant.id, prompt.merchant.name, closeLabel, ProtectCTAAction.DISMISS) },
                            protectCallback = {
                                handleProtectPromptPopupDismiss(prompt.order.id, prompt.merchant.id, prompt.merchant.name, protectLabel, ProtectCTAAction.PROTECT)
                                findNavController().navigateSafe(ProtectNavGraphDirections.toProtectNavGraph(orderId = prompt.order.id))
                            },
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // OAuth intents are collected with this fragment so they can be launched from it.
            viewModel.startGmailConnection.collectOAuthIntents(this@MapFragment)
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startMicrosoftConnection.collect(MicrosoftConnectionCollector(this@MapFragment))
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.navToRecCarousel.collect { findNavController().navigateSafe(ActionOnlyNavDirections(R.id.to_productCarousel)) }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Null directions are skipped. Callbacks in this file navigate by writing to
            // _navigation, so they all pass through this single collector.
            viewModel.navigation.collect { directions ->
                directions?.let { findNavController().navigateSafe(it) }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Each emission sets the drawer state; missing deeplink data resets the scroll targets
            // to empty.
            viewModel.setTrackerDrawerState.collect { (state, deeplinkData) ->
                orderIdForScroll = deeplinkData?.orderId ?: ""
                shipmentIdForScroll = deeplinkData?.shipmentId ?: ""
                bottomSheetBehavior?.state = state
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.enableOrderUpdates.collect {
                // When enableNotification returns false, the app settings screen is opened
                // instead.
                if (!notificationHelper.enableNotification(notificationRequester)) context?.navigateToSettings(settingsActivityResult)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Uses the same location path as the permission callback above.
            viewModel.requestLocation.collect {
                locationHelper.getLocation(locationRequester, { location -> viewModel.viewModelScope.launch { viewModel.updateLocation(location) } }, { })
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.goToDiscover.collect { findNavController().navigateSafe(MapFragmentDirections.toDiscover()) }
        }

        binding.imagebuttonViewMode.setOnCheckedChangeListener(MapModeToggleListener(this))

        // The popup appears only for a non-blank title, and its button text defaults to empty.
        deepLinkPopupTitle?.takeIf { it.isNotBlank() }?.let { title ->
            baseCdsConfirmationPopup(
                title = title,
                titleColor = R.color.powered_by_route_popup_text,
                message = deepLinkPopupDescription,
                messageColor = R.color.powered_by_route_popup_text,
                alertMessage = deepLinkPopupHeader,
                customBackgroundColor = R.color.powered_by_route_popup_background,
                positiveButton =
                    CdsPopupButton(
                        text = deepLinkPopupButtonText ?: "",
                        callback = { viewModel._navigation.value = MapNavGraphDirections.toDiscoverShopWebFragment(deepLinkBrowserUrl) },
                    ),
            )
        }

        // A non-blank protect order id from the deeplink navigates straight to the protect graph.
        deeplinkPPPOrderId?.takeIf { it.isNotBlank() }?.let { orderId ->
            findNavController().navigateSafe(
                ProtectNavGraphDirections.toProtectNavGraph(orderId),
            )
        }

        // The result DONT_OPEN is ignored. Any other result opens variable onboarding, with the
        // last argument true only for OPEN_VO_WITH_SMART_TRACKING_POPUP.
        findNavController()
            .observeResult<String>(
                viewLifecycleOwner,
                R.id.mapFragment,
                "open_variable_onboarding",
                true,
            ) { result ->
                if (result != "DONT_OPEN") {
                    viewModel._navigation.value = MapFragmentDirections.actionMapFragmentToVariableOnboardingV3Fragment(null, false, result == "OPEN_VO_WITH_SMART_TRACKING_POPUP")
                }
            }

        // The checkout result goes to the congratulations screen; the image URL list is turned
        // into an array for the directions.
        findNavController()
            .observeResult<DiscoverShopCheckoutData>(
                viewLifecycleOwner,
                R.id.mapFragment,
                "result",
                true,
            ) { result ->
                viewModel._navigation.value = MapV2FragmentDirections.toDiscoverCheckoutCongratulationsFragment(
                    result.merchantId, result.protected, result.carbonOffsetEnabled, result.imageUrls.toTypedArray(),
                )
            }

        // An order id received under this key opens the protect graph for that order.
        findNavController()
            .observeResult<String>(
                viewLifecycleOwner,
                R.id.mapFragment,
                "PPP_PURCHASE_IN_PROGRESS_KEY",
                true,
            ) { orderId -> findNavController().navigateSafe(ProtectNavGraphDirections.toProtectNavGraph(orderId)) }

        // Null values are dropped before PopupInfoFilterFlow, and distinctUntilChanged drops equal
        // consecutive values, so the same popup info is not handled twice in a row.
        val disconnectedAccountPopupInfo =
            PopupInfoFilterFlow(viewModel.currentDisconnectedAccountPopupInfo.filterNotNull())
                .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            disconnectedAccountPopupInfo.collect(this@MapFragment)
        }
    }

    /**
     * Records the button tap with the given label and action, then hides the popup and replaces
     * its content with an empty composable.
     */
    internal fun handleProtectPromptPopupDismiss(
        orderId: String,
        merchantId: String,
        merchantName: String,
        buttonLabel: String,
        ctaAction: ProtectCTAAction,
    ) {
        viewModel.pppMonitoring.eventManager.track(
            TrackEvent.ProtectInAppProtectProtectionEligibilityButtonClicked(
                orderId,
                merchantId,
                merchantName,
                buttonLabel,
                ctaAction,
            ),
        )
        binding.protectPromptPopup.gone(true)
        binding.protectPromptPopup.setContent {}
    }

    /**
     * No screen-viewed event is provided here, and the bottom navigation is always shown.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override val showBottomNavigation: Boolean
        get() = true

    /**
     * Resets the target rather than setting it; the same holds for setShipmentIdForScroll.
     */
    override fun setOrderIdForScroll() {
        orderIdForScroll = ""
    }

    override fun setShipmentIdForScroll() {
        shipmentIdForScroll = ""
    }

    /**
     * Stores the drawer counts on the view model, where onPause reads them for the
     * PackagesCurrentlyTracked event.
     */
    override fun updateDrawerPackagesCount(
        numberOfDrawerPackages: Int,
        numberOfEngageDrawerPackages: Int,
    ) {
        viewModel.numberOfDrawerPackages = numberOfDrawerPackages
        viewModel.numberOfEngageDrawerPackages = numberOfEngageDrawerPackages
    }
}
