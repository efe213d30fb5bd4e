/*
 * Shows the discover feed screen with a Following tab and a For You tab, each backed by its own
 * RecyclerView, with both lists drawing from one shared view pool. Navigation arguments are read
 * once in onCreateView and then cleared. onViewCreated uses them to forward to a story, page or
 * merchant destination, or to switch to For You and later scroll to the first item matching a
 * search string. View model LiveData and flows then feed the adapters, a popover dialog with an
 * optional drop countdown, toasts, the share sheet, location requests, connectivity dialogs and
 * navigation. setTab keeps selectedTab, the visible list and the toolbar colours in step.
 */
package com.soltezo.app.ui.discover.feed.presentation

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.soltezo.app.DiscoverNavGraphDirections
import com.soltezo.app.DiscoverPageNavGraphDirections
import com.soltezo.app.DiscoverStoryNavGraphDirections
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.SearchFragmentNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.databinding.DiscoverPopoverNotificationBinding
import com.soltezo.app.databinding.FragmentDiscoverFeedBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.discover.BaseDiscoverFragment
import com.soltezo.app.ui.discover.DiscoverFeedLoadStateAdapter
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.DiscoverItemsV2PagedAdapter
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.util.enablePool
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverFeedFragment : Hilt_DiscoverFeedFragment() {

  /**
   * Non-null only between onCreateView and onDestroyView; callbacks that may arrive after the view
   * is gone read this nullable field instead of binding.
   */
  internal var _binding: FragmentDiscoverFeedBinding? = null
  /**
   * Throws if used outside the view's lifetime, so only synchronous view-lifecycle code goes
   * through this getter.
   */
  private val binding get() = _binding!!

  enum class FeedTab {
    FOR_YOU,
    FOLLOWING,
  }

  internal val forYouPosition = 1
  /**
   * Starts as FOLLOWING, so onViewCreated selects the Following tab unless a search-string
   * argument has already switched to FOR_YOU.
   */
  internal var selectedTab: FeedTab = FeedTab.FOLLOWING
  private var notificationIcon: ImageView? = null

  internal val viewModel: DiscoverFeedViewModel by viewModels()

  @Inject lateinit var discoverShareViewHelper: DiscoverShareViewHelper
  private var discoverPopover: AlertDialog? = null
  private var scrollToText: String? = null
  @Inject lateinit var locationFactory: DiscoverLocationHelperFactory
  @Inject lateinit var mediaPlayerManager: MediaPlayerManager
  /**
   * Created on first use, after injection has filled locationFactory.
   */
  internal val locationHelper by lazy {
    locationFactory.create(this)
  }

  internal var dailyMixSettings: DiscoverPageSettings? = null
  private var forYouAdapter: ConcatAdapter? = null
  internal var isDarkMode: Boolean = false
  private var storyId: String = ""
  private var productId: String = ""
  private var featuredCollectionId: String = ""
  private var merchantCollectionId: String = ""
  private var merchantId: String = ""
  private var pageDeepLink: String = ""

  @Inject lateinit var errorManager: ErrorManager

  /**
   * Registered as a field initializer because activity result launchers must be registered before
   * the fragment is created; it is unregistered in onDestroy.
   */
  internal val locationRequester =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationPermissionResultCallback(this))

  /**
   * Built on first access in onViewCreated and then kept for the fragment's lifetime, across view
   * recreations. isLoadingLocation is only a snapshot here; the observer in onViewCreated keeps it
   * updated afterwards. Both item adapters share this object.
   */
  internal val pageSettings by
    lazy {
      val productWidth = resources.getDimensionPixelSize(R.dimen.horiz_margin_discover_feed_page_items)
      DiscoverPageSettings(
        itemsHorizontalMargin = productWidth,
        trueScreenWidth = screenWidth,
        mediaPlayerManager = mediaPlayerManager,
        eventManager = eventManager,
        errorManager = errorManager,
        isLoadingLocation = viewModel.isLoadingLocation.value == true,
        actionHandlerV2 = viewModel.discoverActionHandler::handleAction,
        followedMerchantIds = viewModel.followedMerchants.map { merchants -> merchants.map { it.id } },
        notifyIds = viewModel.popoverIds,
        scope = lifecycleScope,
        recordPopoverViewed = viewModel::recordPopOverShown,
      )
    }

  /**
   * Width in density-independent pixels, truncated; for example 1080 px at density 2.625 gives
   * 411.
   */
  private val screenWidth by
    lazy {
      val metrics = resources.displayMetrics
      (metrics.widthPixels / metrics.density).toInt()
    }

  private val forYouOnScrollListener = getNewScrollListener()
  private val followingOnScrollListener = getNewScrollListener()

  /**
   * Only For You reports here; the Following screen view is tracked directly in setTab.
   */
  override val screenViewedEvent: ScreenViewed?
    get() {
      return if (selectedTab == FeedTab.FOR_YOU) {
        ScreenViewed.DISCOVER_FEED
      } else {
        null
      }
    }

  override val showBottomNavigation: Boolean
    get() = true

  private fun getNewScrollListener() =
    object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Each argument is read once; a missing key becomes an empty string, which the deep-link
    // checks in onViewCreated treat as absent.
    storyId = arguments?.getString("storyId") ?: ""
    productId = arguments?.getString("productId") ?: ""
    featuredCollectionId = arguments?.getString("featuredCollectionId") ?: ""
    merchantCollectionId = arguments?.getString("merchantCollectionId") ?: ""
    merchantId = arguments?.getString("merchantId") ?: ""
    pageDeepLink = arguments?.getString("pageDeepLink") ?: ""
    scrollToText = arguments?.getString("feedSearchString") ?: ""
    // Clearing the bundle means that when the view is recreated, every field above is read back as
    // empty, so the forwarding navigation in onViewCreated does not run a second time.
    arguments?.clear()
    _binding = FragmentDiscoverFeedBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Paired with the field-level registration of locationRequester.
    locationRequester.unregister()
  }

  /**
   * Detaches adapters and pools from both lists before dropping the binding. pageSettings outlives
   * the view, so its pool is cleared as well; otherwise it would keep holders from the destroyed
   * hierarchy.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    notificationIcon = null
    discoverPopover?.dismiss()
    binding.rvPageFeedItems.adapter = null
    binding.rvPageFeedItems.setRecycledViewPool(null)
    binding.rvPageFeedItemsFollowing.adapter = null
    binding.rvPageFeedItemsFollowing.setRecycledViewPool(null)
    pageSettings.recyclerViewPool.clear()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // The flag is reset before the refresh so that each request triggers a single refresh.
    if (viewModel.shouldRefreshFollowing) {
      viewModel.shouldRefreshFollowing = false
      viewModel.onFollowRefresh(false)
    }
    // Re-enabled on every resume, so a share sheet can be shown again after returning to the
    // screen.
    viewModel.discoverActionHandler.canShowShareSheet = true
  }

  @Suppress("LongMethod")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.lifecycleScope.launch { listenForTabClick(this@DiscoverFeedFragment, this@DiscoverFeedFragment) }

    val model = viewModel
    // Inflated without a parent because the TabLayout becomes its host. The tab is inserted at
    // position 0, which the selection listener maps to FOLLOWING; every other position maps to
    // FOR_YOU.
    val followingTab = LayoutInflater.from(requireContext()).inflate(R.layout.following_tab, null, false)
    notificationIcon = followingTab.findViewById(R.id.notificationIcon)
    notificationIcon?.visible(model.showFollowingFeedIndicator)

    val tab = binding.feedTabs.newTab()
    tab.customView = followingTab
    binding.feedTabs.addTab(tab, 0)

    binding.setViewModel(model)
    binding.lifecycleOwner = viewLifecycleOwner
    // Checked in priority order, and only the first non-empty argument acts. pageDeepLink
    // navigates only for its one exact value and is ignored otherwise. A search string only
    // switches the tab; the scroll itself happens in the layout manager below.
    when {
      storyId.isNotEmpty() -> {
        // For storyId "42" the path is "/discover/stories/42", passed together with the flag true.
        val directions = DiscoverStoryNavGraphDirections.toDiscoverStoryPage(
          "/discover/stories/$storyId",
          true,
        )
        findNavController().navigateSafe(directions)
      }
      productId.isNotEmpty() -> navigateToDiscoverPage("/discover/products/$productId")
      featuredCollectionId.isNotEmpty() ->
        navigateToDiscoverPage("/discover/featured-collections/$featuredCollectionId")
      merchantCollectionId.isNotEmpty() ->
        navigateToDiscoverPage("/discover/merchant-collections/$merchantCollectionId")
      merchantId.isNotEmpty() -> {
        val directions = MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId)
        findNavController().navigateSafe(directions)
      }
      pageDeepLink.isNotEmpty() -> {
        if (pageDeepLink == "carbon_merchants_page") {
          navigateToDiscoverPage("/discover/page/$pageDeepLink")
        }
      }
      !scrollToText.isNullOrEmpty() -> setTab(FeedTab.FOR_YOU)
    }

    binding.rvPageFeedItems.layoutManager =
      object :
        StaggeredGridLayoutManager(
          1,
          VERTICAL,
        ) {
        // Scrolls once to the first feed item whose primary text contains the search text.
        override fun onLayoutCompleted(state: RecyclerView.State?) {
          super.onLayoutCompleted(state)
          // Runs after every layout pass until a match clears scrollToText. If there is no content
          // yet, or scrollToText is null, it returns at once. An empty search string never
          // matches, so it stays set and each layout repeats a loop that finds nothing.
          val mediaItems = viewModel.feedPageContent.value ?: return
          val searchText = scrollToText ?: return
          mediaItems.supportedItems.forEachIndexed { i, item ->
            val shouldScroll =
              if (searchText.isEmpty()) {
                false
              } else {
                // Case-insensitive substring match: "shoes" matches a media item whose primary
                // text is "Summer Shoes". Container items are matched on their decorator's primary
                // text, and any other item type never matches.
                when (item) {
                  is DiscoverMediaItemV2 ->
                    item.textMap?.primary?.text?.contains(searchText, ignoreCase = true)
                      ?: false
                  is DiscoverContainerItemV2 ->
                    item.decorator?.textMap?.primary?.text?.contains(
                      searchText,
                      ignoreCase = true,
                    ) ?: false
                  else -> false
                }
              }
            if (shouldScroll) {
              binding.rvPageFeedItems.scrollToPosition(i)
              // Cleared at the first match so later layouts do not pull the list back to this
              // item.
              scrollToText = null
              return
            }
          }
        }
      }

    // Two columns separated by three spacing gaps; for example a 1080 px screen with 24 px spacing
    // gives (1080 - 72) / 2 = 504 px per column.
    val desiredColumnWidth = (resources.displayMetrics.widthPixels - (resources.getDimensionPixelSize(R.dimen.spacing_xxmedium) * 3)) / 2
    // The paged adapter gets its own settings copy with childWidth set, so isLoadingLocation has
    // to be written to both objects, which the observer further down does.
    val mixSettings = pageSettings.copy(childWidth = desiredColumnWidth)
    val forYouItemsAdapter = DiscoverItemsAdapterV2(pageSettings, eventManager, lifecycleScope)
    val forYouPagedAdapter = DiscoverItemsV2PagedAdapter(mixSettings, eventManager)
    val followingItemsAdapter = DiscoverItemsAdapterV2(pageSettings, eventManager, lifecycleScope)
    setupRecyclerViewPool(pageSettings.recyclerViewPool)
    dailyMixSettings = mixSettings

    // setIsolateViewTypes(false) makes both sub-adapters share one view-type space, so their
    // holders can be exchanged through the shared pool. The paged part gets a load-state footer.
    forYouAdapter = ConcatAdapter(
      ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
      forYouItemsAdapter,
      forYouPagedAdapter.withLoadStateFooter(DiscoverFeedLoadStateAdapter()),
    )
    // Both lists use the same pool, which is why onDestroyView detaches both before clearing it.
    binding.rvPageFeedItems.enablePool(pageSettings.recyclerViewPool)
    binding.rvPageFeedItems.adapter = forYouAdapter

    binding.rvPageFeedItemsFollowing.enablePool(pageSettings.recyclerViewPool)
    binding.rvPageFeedItemsFollowing.adapter = followingItemsAdapter

    binding.feedTabs.visibility = View.VISIBLE
    binding.divider.visibility = View.VISIBLE

    binding.feedTabs.addOnTabSelectedListener(
      object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
          // A null tab is ignored. Position 0 is the custom Following tab, and any other position
          // selects FOR_YOU.
          val position = tab?.position ?: return
          val tabs = if (position == 0) FeedTab.FOLLOWING else FeedTab.FOR_YOU
          setTab(tabs)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
      },
    )

    binding.rvPageFeedItems.addOnScrollListener(forYouOnScrollListener)
    binding.rvPageFeedItemsFollowing.addOnScrollListener(followingOnScrollListener)

    val mediaItemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_discover_feed_page_items)
    val feedItemDecorator = EmptyItemDecoration(mediaItemSpacing)
    binding.rvPageFeedItems.addItemDecoration(feedItemDecorator)

    val followingFeedItemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_discover_following_page_items)
    val followingFeedDecorator = EmptyItemDecoration(followingFeedItemSpacing)
    binding.rvPageFeedItemsFollowing.addItemDecoration(followingFeedDecorator)

    // The completion callback runs after the diff has been applied and may fire after the view is
    // gone, hence _binding?.let rather than binding.
    viewModel.feedPageContent.observe(viewLifecycleOwner) { pageContent ->
      forYouItemsAdapter.submitList(pageContent?.supportedItems) {
        if (selectedTab == FeedTab.FOR_YOU) {
          _binding?.let { forYouOnScrollListener.onScrolled(it.rvPageFeedItems, 0, 0) }
        }
      }
    }

    viewModel.feedPagedItems.observe(viewLifecycleOwner) {
      // Paging data is submitted against the view lifecycle, so the paged adapter's collection
      // follows the view and not the fragment.
      forYouPagedAdapter.submitData(viewLifecycleOwner.lifecycle, it)
    }

    viewModel.followingPageContent.observe(viewLifecycleOwner) { pageContent ->
      followingItemsAdapter.submitList(pageContent?.supportedItems) {
        if (selectedTab == FeedTab.FOLLOWING) {
          _binding?.let { followingOnScrollListener.onScrolled(it.rvPageFeedItemsFollowing, 0, 0) }
        }
      }
    }

    viewModel.feedPopover.observe(viewLifecycleOwner) { item ->
      if (item != null && item.isSupported()) {
        val settings = pageSettings
        val tracker = eventManager
        var timer: CountDownTimer? = null
        val builder = AlertDialog.Builder(requireContext())
        val popoverBinding = DiscoverPopoverNotificationBinding.inflate(layoutInflater)
        builder.setCancelable(false)
        builder.setView(popoverBinding.root)
        timer?.cancel()
        popoverBinding.setItem(item)
        val dialog = builder.show()
        popoverBinding.buttonPrimary.setOnClickListenerWithHaptics {
          dialog.dismiss()
        }
        popoverBinding.close.setOnClickListener {
          dialog.dismiss()
        }

        val textMap = item.textMap
        // With the DROP_TIMER decorator, the primary text is treated as a timestamp in the pattern
        // below. Unparseable text gives a null date instead of throwing.
        val hasDropTimer =
          textMap?.primary?.decorators?.contains(DiscoverDecorator.DROP_TIMER) == true
        if (hasDropTimer) {
          val dropText = textMap?.primary?.text
          val dropDate: Date? =
            if (dropText != null) {
              try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(dropText)
              } catch (e: ParseException) {
                null
              }
            } else {
              null
            }
          // Drops more than a day away show their date; closer ones show a countdown.
          val oneDayFromNow = Date().time + 86_400_000L
          if ((dropDate?.time ?: oneDayFromNow) > oneDayFromNow) {
            val dropFormat = SimpleDateFormat("MMM d 'at' h:mm a z", Locale.getDefault())
            popoverBinding.primaryText.text =
              resources.getString(R.string.discover_dropping, dropFormat.format(dropDate!!))
          } else {
            val dropTime = dropDate ?: Date()
            // Drops already in the past are clamped to zero instead of passing a negative duration
            // to the timer.
            val remaining = (dropTime.time - Date().time).coerceAtLeast(0L)
            val countDownTimer =
              object : CountDownTimer(remaining, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                  // Hours are not wrapped, so the total count is shown: 5,025,000 ms is displayed
                  // as 01:23:45.
                  val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                  val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                  val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                  popoverBinding.primaryText.text =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                }

                override fun onFinish() {
                  popoverBinding.primaryText.text =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
                }
              }
            // The reference is stored so the dismiss listener below can cancel the countdown once
            // the dialog closes.
            timer = countDownTimer
            countDownTimer.start()
          }
        } else {
          popoverBinding.primaryText.text = textMap?.primary?.text
        }
        // Applies the item set through data binding now instead of on the next frame.
        popoverBinding.executePendingBindings()
        // The popover's screen-view analytics event, if any, is tracked once per shown dialog.
        item.analytics?.screenView?.let { tracker.track(it.toEvent()) }
        dialog.setOnDismissListener { timer?.cancel() }
        // A transparent window background lets the popover layout's own background define its
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        discoverPopover = dialog
      }
    }

    viewLifecycleOwner.addRepeatingJob {
      viewModel.showToast.collect(FeedToastCollector(this@DiscoverFeedFragment))
    }

    viewModel.showShareSheet.observeContentIfNotHandled(viewLifecycleOwner) {
      DiscoverShareViewHelper.displayShareSheet(requireContext(), it.first, it.second)
    }

    viewModel.requestLocation.observeContentIfNotHandled(viewLifecycleOwner) {
      locationHelper.getLocation(locationRequester, UpdateLocationAction(this), LocationStateResetAction(this))
    }

    // Only no-connection and outage errors produce a dialog, with an empty callback; any other
    // result is ignored here.
    viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) { dataResult ->
      when {
        dataResult.isNoConnectionError ->
          noConnectionDialog(eventManager) {}
        dataResult.isOutageError ->
          outageDialog(eventManager) {}
      }
    }

    viewModel.isLoadingLocation.observe(viewLifecycleOwner) {
      // Both settings objects are updated because the paged adapter holds the copy made with
      // childWidth.
      pageSettings.isLoadingLocation = it
      mixSettings.isLoadingLocation = it
    }

    binding.btSearch.setOnClickListenerWithHaptics {
      findNavController().navigateSafe(SearchFragmentNavGraphDirections.toSearchFragment())
    }

    if (selectedTab == FeedTab.FOLLOWING) {
      // If this tab is not already selected, selecting it fires the listener above, which calls
      // setTab(FOLLOWING).
      binding.feedTabs.getTabAt(0)?.select()
    }

    viewModel.navigateToFeedPage.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().navigateSafe(DiscoverNavGraphDirections.toDiscoverFeedFragment())
    }

    viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
      // A null destination means navigating up instead of to a new screen.
      if (it != null) {
        findNavController().navigateSafe(it)
      } else {
        findNavController().navigateUp()
      }
    }
  }

  fun navigateToDiscoverPage(path: String) {
    // Used for products, featured collections, merchant collections and the one supported page
    // deep link, each passing a /discover/... path.
    val directions = DiscoverPageNavGraphDirections.toDiscoverPageFragment(path = path)
    findNavController().navigateSafe(directions)
  }

  /**
   * Updates selectedTab first so the screenViewedEvent getter and the submitList callbacks see the
   * new tab. Both lists stop scrolling before their visibility changes. Each branch must assign
   * all four colour values, which the shared styling at the end then applies.
   */
  fun setTab(tab: FeedTab) {
    selectedTab = tab

    binding.rvPageFeedItems.stopScroll()
    binding.rvPageFeedItemsFollowing.stopScroll()
    val backgroundColor: Int
    val highlightColor: Int
    val toolbarBackground: Int
    val backgroundColorDivider: Int
    val customView = binding.feedTabs.getTabAt(0)?.customView

    when (tab) {
      FeedTab.FOR_YOU -> {
        // Tracked on every call, so each switch to For You records a screen view.
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.DISCOVER_FEED, null))
        highlightColor = resources.getColor(R.color.white, null)
        backgroundColor = resources.getColor(R.color.white_solid_60, null)
        customView?.findViewById<TextView>(R.id.followText)?.setTextColor(backgroundColor)
        binding.swipeRefreshLayoutFollowing.visibility = View.GONE
        binding.swipeRefreshLayout3.visibility = View.VISIBLE
        binding.feedForYouGradient.visibility = View.VISIBLE
        forYouOnScrollListener.onScrolled(binding.rvPageFeedItems, 0, 0)
        toolbarBackground = R.color.black_solid_50
        backgroundColorDivider = R.color.white_solid_10
      }
      FeedTab.FOLLOWING -> {
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.DISCOVER_FOLLOWING_FEED, null))
        highlightColor = resources.getColor(R.color.text_primary, null)
        customView?.findViewById<TextView>(R.id.followText)?.setTextColor(highlightColor)
        backgroundColor = resources.getColor(R.color.text_secondary, null)
        binding.swipeRefreshLayout3.visibility = View.GONE
        binding.feedForYouGradient.visibility = View.GONE
        binding.swipeRefreshLayoutFollowing.visibility = View.VISIBLE
        // Opening Following hides the new-content dot and saves the current time as the last
        // viewed time for the follow feed.
        notificationIcon?.visible(false)
        viewModel.discoverFollowRepository.saveLastFollowFeedViewedTime(Date())
        followingOnScrollListener.onScrolled(binding.rvPageFeedItemsFollowing, 0, 0)
        toolbarBackground = R.color.discover_following_toolbar
        backgroundColorDivider = R.color.discover_following_divider
      }
    }

    binding.tvPageTitleLabelV2.setTextColor(highlightColor)
    binding.btSearch.imageTintList = ColorStateList.valueOf(highlightColor)

    binding.feedTabs.setSelectedTabIndicatorColor(highlightColor)
    // The first colour is used for unselected tabs and the second for the selected tab, so the tab
    // in use is always drawn with the highlight colour.
    binding.feedTabs.setTabTextColors(backgroundColor, highlightColor)
    binding.feedToolbarBackground.setBackgroundResource(toolbarBackground)
    binding.divider.setBackgroundResource(backgroundColorDivider)
  }
}
