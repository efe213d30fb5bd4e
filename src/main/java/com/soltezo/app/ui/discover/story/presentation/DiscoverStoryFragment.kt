package com.soltezo.app.ui.discover.story.presentation

import android.media.AudioFocusRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentDiscoverStoryBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.DiscoverItemsV2PagedAdapter
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.orderHistory.AudioFocusLambda
import com.soltezo.app.util.enablePool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/** Story viewer: one discover story page (`route://discover/stories/{id}`), media played with audio focus. */
@AndroidEntryPoint
class DiscoverStoryFragment : Hilt_DiscoverStoryFragment() {
    @Inject
    lateinit var mediaPlayerManager: MediaPlayerManager

    @Inject
    lateinit var locationFactory: DiscoverLocationHelperFactory

    override val screenViewedEvent: ScreenViewed? = null

    private val args: DiscoverStoryFragmentArgs by navArgs()
    val viewModel: DiscoverStoryViewModel by viewModels()

    private var _binding: FragmentDiscoverStoryBinding? = null
    val binding get() = _binding!!

    /** Held so AudioFocusLambda can abandon the request it made when the volume goes down. */
    var focusRequest: AudioFocusRequest? = null

    private val locationHelper by lazy { locationFactory.create(this) }

    private val pageSettings: DiscoverPageSettings by lazy {
        DiscoverPageSettings(
            itemsHorizontalMargin = resources.getDimensionPixelSize(R.dimen.horiz_margin_discover_page_items),
            trueScreenWidth = resources.displayMetrics.widthPixels,
            mediaPlayerManager = mediaPlayerManager,
            eventManager = eventManager,
            openBrandStoryAsFullscreenVideo = args.forceFullScreen,
            volumeClickedHandler = AudioFocusLambda(this),
            isLoadingLocation = viewModel.isLoadingLocation.value == true,
            actionHandlerV2 = viewModel.discoverActionHandler::handleAction,
            followedMerchantIds = viewModel.followedMerchants.map { merchants -> merchants.map { it.id } },
            scope = lifecycleScope,
        )
    }

    private val locationRequester: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) getLocation() else viewModel.onLocationPermissionDenied()
    }

    private fun getLocation(): Unit = locationHelper.getLocation(
        locationRequester = locationRequester,
        updateLocation = { location -> viewModel.updateLocation(location) },
        resetLoadingState = { viewModel.updateLocationState(false) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscoverStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A story already requested is kept when only the view was rebuilt.
        if (args.storyPath.isEmpty()) {
            viewModel._navigateBack.value = Event(Unit)
        } else if (viewModel.isLoading.value == null) {
            viewModel.storyPath = args.storyPath
            viewModel.onRefresh(triggeredByUser = false)
        }

        val headerItemsAdapter = DiscoverItemsAdapterV2(pageSettings, eventManager, lifecycleScope)
        val containerPagedItemsAdapter = DiscoverItemsV2PagedAdapter(pageSettings, eventManager)
        setupRecyclerViewPool(pageSettings.recyclerViewPool)
        binding.rvPageItems.enablePool(pageSettings.recyclerViewPool)
        binding.rvPageItems.adapter = ConcatAdapter(getConcatAdapterConfig(), headerItemsAdapter, containerPagedItemsAdapter)

        viewModel.pageContent.observe(viewLifecycleOwner) { page -> headerItemsAdapter.submitList(page.supportedItems.toList()) }
        viewModel.containerPagedItems.observe(viewLifecycleOwner) { containerPagedItemsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewModel.isLoadingLocation.observe(viewLifecycleOwner) { pageSettings.isLoadingLocation = it == true }
        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().navigateSafe(it) }
        viewModel.showShareSheet.observeContentIfNotHandled(viewLifecycleOwner) { (response, title) ->
            DiscoverShareViewHelper.displayShareSheet(requireContext(), response, title)
        }
        viewModel.requestLocation.observeContentIfNotHandled(viewLifecycleOwner) { getLocation() }
        viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) { result ->
            when {
                result.isNoConnectionError -> noConnectionDialog(eventManager) { viewModel.onRefresh(true) }
                result.isOutageError -> outageDialog(eventManager) { viewModel.onRefresh(true) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvPageItems.setRecycledViewPool(null)
        pageSettings.recyclerViewPool.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        locationRequester.unregister()
    }
}
