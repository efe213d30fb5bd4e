/*
 * Shows one discover page. The page path comes from the navigation arguments, and the fragment
 * renders header items and paged container items one after the other in a single RecyclerView
 * through a ConcatAdapter. The lazily built pageSettings object is shared by both adapters and
 * outlives the view, so the view callbacks re-point and release its zoom container and recycled
 * view pool. Observers on view model LiveData drive navigation, share sheets, location requests,
 * the loading indicator and connectivity dialogs. A checkout result read from the saved state
 * handle leads on to the congratulations screen.
 */
package com.soltezo.app.ui.discover.page.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.databinding.FragmentDiscoverPageBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.ui.discover.BaseDiscoverFragment
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.DiscoverItemsV2PagedAdapter
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoringImpl
import com.soltezo.app.util.enablePool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class DiscoverPageFragment : Hilt_DiscoverPageFragment() {
    @Inject
    lateinit var connectivity: Connectivity

    @Inject
    lateinit var mediaPlayerManager: MediaPlayerManager

    @Inject
    lateinit var discoverShareViewHelper: DiscoverShareViewHelper

    override val screenViewedEvent: ScreenViewed = ScreenViewed.DISCOVER_PRODUCT_DETAIL

    /**
     * Holds a value only between onCreateView and onDestroyView, and the binding getter relies on
     * that window.
     */
    var _binding: FragmentDiscoverPageBinding? = null
    private val args: DiscoverPageFragmentArgs by navArgs()

    @Inject
    lateinit var locationFactory: DiscoverLocationHelperFactory
    /**
     * Created on first use, after Hilt has injected locationFactory, so the lateinit field is
     * already set when create runs.
     */
    val locationHelper by lazy { locationFactory.create(this) }

    override val showBottomNavigation = true
    val viewModel: DiscoverPageViewModel by viewModels()

    /**
     * Read once on first access and then cached for the life of this fragment instance.
     */
    val screenWidth by lazy {
        val screenWidth = resources.displayMetrics.widthPixels
        screenWidth
    }

    /**
     * First accessed in onCreateView after _binding is assigned, so binding.zoomableImageContainer
     * is valid here. isLoadingLocation and isExpensive are copied once at creation and are not
     * refreshed later. followedMerchantIds turns each emitted list of FollowMerchant into a list
     * of their ids, so two followed merchants become a list of their two ids.
     */
    val pageSettings: DiscoverPageSettings by lazy {
        val margin = resources.getDimensionPixelSize(R.dimen.horiz_margin_discover_page_items)

        DiscoverPageSettings(
            itemsHorizontalMargin = margin,
            trueScreenWidth = screenWidth,
            mediaPlayerManager = mediaPlayerManager,
            zoomImageContainer = binding.zoomableImageContainer,
            isLoadingLocation = viewModel.isLoadingLocation.value == true,
            actionHandlerV2 = { discoverAction: DiscoverActionV2? ->
                discoverAction?.let {
                    // Stored before handling so the checkout result observer can later read its
                    // targetId for the congratulations screen.
                    viewModel.lastSelectedAction = discoverAction
                    viewModel.discoverActionHandler.handleAction(discoverAction)
                }
            },
            followedMerchantIds = viewModel.followedMerchants.map { it: List<FollowMerchant> -> it.map { it.id } },
            scope = lifecycleScope,
            isExpensive = connectivity.connectionType.value == Connectivity.ConnectionType.METERED
        )
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Registered in a property initializer, during construction, which is early enough for
     * registerForActivityResult. A grant fetches the location. A denial with no rationale to show
     * clears the loading state and opens this app's system settings page. Any other denial is
     * reported to the view model.
     */
    val locationRequester: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            locationHelper.getLocation(
                locationRequester = locationRequester,
                updateLocation = { location -> viewModel.updateLocation(location) },
                resetLoadingState = { viewModel.updateLocationState(false) }
            )
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // User has denied permission and checked "Don't ask again"
            viewModel.updateLocationState(false)
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Builds a package-scheme URI with this app's package name, so the settings screen
                // opens on this app's details.
                data = Uri.fromParts("package", context?.packageName, null)
            }.also { intent ->
                startActivity(intent)
            }
        } else {
            // Permission was denied this time, but user didn't choose "Don't ask again"
            viewModel.onLocationPermissionDenied()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentDiscoverPageBinding.inflate(inflater, container, false)
        binding.apply {
            // pageSettings survives view destruction, so each new view must hand it the new zoom
            // container in place of the one cleared in onDestroyView.
            pageSettings.zoomImageContainer = zoomableImageContainer
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher together with the fragment, not the view, because it was
        // registered at construction.
        locationRequester.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references from the longer-lived settings. The pool is detached from the
        // RecyclerView before it is cleared, and the binding is nulled last because the lines
        // before it still use it.
        pageSettings.zoomImageContainer = null
        binding.rvPageItems.setRecycledViewPool(null)
        pageSettings.recyclerViewPool.clear()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Allow the share sheet to be shown
        with(viewModel.discoverActionHandler) {
            // Set again on every resume, so a share sheet can appear each time the page comes back
            // to the foreground.
            canShowShareSheet = true
        }
        // When a share completes, the tracking event is sent with the current shareLocation first.
        // The location is then reset to an empty string so a later share does not reuse it, and
        // after that the love dialog check runs.
        handleDiscoverShareCopied { shareMethod ->
            viewModel.discoverActionHandler.apply {
                // Track the share with the current shareLocation before clearing it
                with(viewModel.monitoring as DiscoverMonitoringImpl) {
                    tracker.track(TrackEvent.DiscoverShareCompleted(shareLocation, shareMethod))
                }
                shareLocation = ""
            }

            viewModel.checkShouldShowLoveDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@DiscoverPageFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // A null or empty path sends the page back. A path equal to the one already loaded keeps
        // the existing content, as when the view is rebuilt on returning from the back stack. A
        // new path is stored and refreshed, and the indicator is shown only if no content has
        // loaded yet.
        when (val path = args.path) {
            null,
            "",
            -> viewModel._navigateBack.value = Event(Unit)

            viewModel.path -> {
                // Do nothing.
            }

            else -> {
                viewModel.path = path
                if (viewModel._pageContent.value == null) {
                    viewModel.loadingIndicator.show()
                }
                viewModel.onRefresh(showPullToRefreshSpinner = false)
            }
        }

        // Both adapters share pageSettings and eventManager, so actions, sizing and the view pool
        // behave the same in the header and the paged part.
        val headerItemsAdapter = DiscoverItemsAdapterV2(pageSettings, eventManager)
        val containerPagedItemsAdapter = DiscoverItemsV2PagedAdapter(pageSettings, eventManager)
        // Create a RecyclerView pool
        setupRecyclerViewPool(pageSettings.recyclerViewPool)
        binding.rvPageItems.enablePool(
            pageSettings.recyclerViewPool
        )
        // Header items come first, followed by the paged container items, in one scrolling list.
        binding.rvPageItems.adapter = ConcatAdapter(
            getConcatAdapterConfig(),
            headerItemsAdapter,
            containerPagedItemsAdapter
        )

        // Added on each onViewCreated, but each call gets a freshly inflated RecyclerView, so
        // decorations do not pile up.
        binding.rvPageItems.addItemDecoration(
            EmptyItemDecoration(
                margin = resources.getDimensionPixelSize(R.dimen.spacing_discover_page_items),
                orientation =
                EmptyItemDecoration.Orientation.VERTICAL,
                rows = 1,
            )
        )

        viewModel.pageContent.observe(
            viewLifecycleOwner
        ) { page ->
            page?.apply {
                // toList passes a new list copy each time the page content changes.
                headerItemsAdapter.submitList(
                    supportedItems.toList()
                )
            }
        }

        viewModel.containerPagedItems.observe(
            viewLifecycleOwner,
        ) { content ->
            content?.let {
                // Paging is tied to the view lifecycle, so loading stops when the view is
                // destroyed.
                containerPagedItemsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewModel.initialLoadComplete.observe(
            viewLifecycleOwner,
            Observer { complete ->
                activity?.runOnUiThread { viewModel.loadingIndicator.run { if (complete == true) hide() else show() } }
            }
        )

        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { directions ->
            findNavController().navigateSafe(directions)
        }
        viewModel.showShareSheet.observeContentIfNotHandled(viewLifecycleOwner) { (response, title) ->
            DiscoverShareViewHelper.displayShareSheet(requireContext(), response, title)
        }
        viewModel.requestLocation.observeContentIfNotHandled(viewLifecycleOwner) {
            locationHelper.getLocation(
                locationRequester = locationRequester,
                updateLocation = { location -> viewModel.updateLocation(location) },
                resetLoadingState = { viewModel.updateLocationState(false) }
            )
        }
        // Shares the same indicator with initialLoadComplete, so whichever observer fires last
        // decides whether it is visible.
        viewModel.isLoadingLocation.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                viewModel.loadingIndicator.run { if (isLoading == true) show() else hide() }
            }
        )
        // Both dialogs retry with a refresh that shows no spinner, and results that are neither
        // no-connection nor outage are ignored.
        viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) { result ->
            when {
                result.isNoConnectionError -> {
                    noConnectionDialog(eventManager) {
                        viewModel.onRefresh(showPullToRefreshSpinner = false)
                    }
                }
                result.isOutageError -> {
                    outageDialog(eventManager) {
                        viewModel.onRefresh(showPullToRefreshSpinner = false)
                    }
                }
            }
        }

        // Reads the result key set by a later destination on this entry's saved state. The key is
        // cleared after use because LiveData delivers its last value again to each new observer,
        // for example after the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            val ret = handle.getLiveData<DiscoverShopCheckoutData?>("result")
            ret.observe(
                viewLifecycleOwner
            ) { result ->
                result?.let {
                    findNavController().popBackStack()
                    // Navigates only when a previously selected action exists and carries a target
                    // id, which becomes the merchantID.
                    viewModel.lastSelectedAction?.targetId?.let { targetId ->
                        viewModel._navigation.postValue(
                            Event(
                                DiscoverPageFragmentDirections.toDiscoverCheckoutCongratulationsFragment(
                                    merchantID = targetId,
                                    protectEnabled = result.protected,
                                    carbonOffsetEnabled = result.carbonOffsetEnabled,
                                    imageUrls = result.imageUrls.toTypedArray()
                                )
                            )
                        )
                    }
                    // Clear the result so it is not triggered again
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.set<DiscoverShopCheckoutData?>("result", null)
                }
            }
        }
    }
}
