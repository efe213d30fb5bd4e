/*
 * Shows a daily spotlight container as a snapping horizontal pager of media items, with a bottom
 * row of tabs whose progress bars track the item on screen. `bind` builds the pager and the tabs,
 * collects video events from the page settings and installs a tap handler. Every change of item
 * goes through `updateTabSelectedPosition`, which scrolls the pager and restarts the selected
 * tab's progress. Video tabs advance when a finish or error event arrives. Photo tabs advance
 * through `animationRunner` on the main-thread handler. `onHidden` detaches the listeners, cancels
 * the jobs and stops the runner.
 */
package com.soltezo.app.ui.discover.viewholders

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.ViewContainerDailySpotlightItemViewholderBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.model.DiscoverVideoDataEventType
import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.extensions.fadeAndScaleIn
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.DiscoverSnapPageChangeDetector
import com.soltezo.app.util.enablePool
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContainerDailySpotlightItemViewHolder(
    private val binding: ViewContainerDailySpotlightItemViewholderBinding,
    private val eventManager: EventManager,
    private val viewLifecycleScope: CoroutineScope
) : DiscoverItemViewHolder(binding.root) {
    private var pageSettings: DiscoverPageSettings? = null
    private lateinit var containerItem: DiscoverContainerItemV2
    /**
     * Requires every pager child to contain buttons with ids `onVisible` and `onHidden`; the `!!`
     * throws if either is missing. Attaching or detaching a child clicks the matching button.
     */
    private val listener: RecyclerView.OnChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.findViewById<Button>(R.id.onVisible)!!.performClick()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.findViewById<Button>(R.id.onHidden)!!.performClick()
        }
    }
    private var eventJob: Job? = null
    private var updateTabJob: Job? = null
    private var tabPosition: Int = 0
    /**
     * Holds the index of the last programmatic scroll, so the snap detector can ignore the page
     * change that scroll causes instead of treating it as a user swipe.
     */
    private var expectedPosition = -1
    /**
     * Set when a photo tab is selected. Handing control back to the runner without resetting it
     * lets progress carry on from the first start.
     */
    private var startPhotoTime: Date? = null
    private var currentTab: VideoURLTabLink? = null
    private var tabList = ArrayList<VideoURLTabLink>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper and reposts itself every 100 ms while the photo is showing. For
     * example, 2000 ms after the start, progress is 2000 / 8000 = 0.25, so the bar shows 25. Once
     * 8000 ms have passed, it selects the next tab, and past the last tab the selection wraps to
     * 0.
     */
    private val animationRunner = object : Runnable {
        override fun run() {
            if (startPhotoTime != null && currentTab != null) {
                // A photo tab fills its progress over eight seconds, then moves on to the next tab
                val now = Date()
                val eightSecondInMillis = TimeUnit.SECONDS.toMillis(8)
                val diff = now.time - startPhotoTime!!.time
                val progress = diff / eightSecondInMillis.toFloat()
                if (progress < 1) {
                    val tab = currentTab!!.tab
                    tab.binding.progressBar.progress = (progress * 100).toInt()
                    tab.setProgressDrawable()
                    handler.postDelayed(this, 100)
                } else {
                    updateTabSelectedPosition(currentTab!!.position + 1, true)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        tabList = ArrayList()
        this.pageSettings = pageSettings
        this.containerItem = item as DiscoverContainerItemV2

        binding.apply {
            spotlightItemsPager.addOnChildAttachStateChangeListener(listener)
            if (this@ContainerDailySpotlightItemViewHolder.pageSettings != null) {
                this@ContainerDailySpotlightItemViewHolder.containerItem.supportedItems?.let { items ->
                    val pagerSnapHelper = PagerSnapHelper()
                    // `PagerSnapHelper.attachToRecyclerView` throws if the RecyclerView already
                    // has a fling listener, so clearing it lets a rebind attach a new helper.
                    spotlightItemsPager.onFlingListener = null
                    pagerSnapHelper.attachToRecyclerView(spotlightItemsPager)
                    val pageListener = DiscoverSnapPageChangeDetector(
                        pagerSnapHelper,
                        spotlightItemsPager,
                        positionChangeCallback = { oldPosition, position ->
                            if (position != expectedPosition) {
                                handleSwipe(oldPosition, position)
                            }
                        },
                        scrollingCallback = { }
                    )
                    this@ContainerDailySpotlightItemViewHolder.pageSettings?.let { settings ->
                        spotlightItemsPager.enablePool(settings.recyclerViewPool)
                    }
                    spotlightItemsPager.addOnScrollListener(pageListener)
                    val adapter = DiscoverItemsAdapterV2(
                        this@ContainerDailySpotlightItemViewHolder.pageSettings!!,
                        eventManager,
                        scope = viewLifecycleScope
                    )
                    adapter.submitList(items)
                    spotlightItemsPager.adapter = adapter
                }
            }

            root.let {
                val maxWidth = it.context.resources.displayMetrics.widthPixels
                // The height follows the screen width. For example, 1080 px × 1.404 = 1516.32,
                // which is stored as 1516.
                val popupWidth = maxWidth * 1.404
                it.layoutParams.let { params ->
                    params.height = popupWidth.toInt()
                    it.layoutParams = params
                }
            }

            bottomTabLayout.removeAllTabs()
            containerItem.supportedItems?.let { items ->
                for (i in items.indices) {
                    val entry = items[i]
                    // Each supported item is cast to `DiscoverMediaItemV2`, and any other type
                    // throws here.
                    val mediaItem = entry as DiscoverMediaItemV2
                    val tab = bottomTabLayout.newTab()
                    tab.icon = null
                    tab.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
                    val newTab = DailySpotlightContainerTab(root.context)
                    containerItem.flair?.let {
                        newTab.isRouteFeatured = it.contains(DiscoverFlair.ROUTE_FEATURED)
                    }
                    tab.customView = newTab
                    // The last argument selects only the first tab added, when the tab count is
                    // still 0.
                    bottomTabLayout.addTab(tab, bottomTabLayout.tabCount, bottomTabLayout.tabCount == 0)
                    // A null video URL marks the entry as a photo, which is driven by
                    // `animationRunner` rather than by video events.
                    tabList.add(VideoURLTabLink(i, mediaItem.video?.url, newTab))
                }
            }

            eventJob = viewLifecycleScope.launch {
                pageSettings.videoDataEventStream.collect { event ->
                    if (event?.type == DiscoverVideoDataEventType.PLAYER_ERROR_DURING_PLAYBACK) {
                        currentTab?.let {
                            updateTabSelectedPosition(it.position + 1, true)
                        }
                    } else {
                        currentTab?.let {
                            event?.let { model ->
                                if (!model.didFinish) {
                                    // Ignores events for any video other than the current tab's.
                                    // For example, at position 3000 of a 12000 length, the bar
                                    // shows 25.
                                    if (it.videoUrl == model.videoUrl) {
                                        val progress = model.currentPosition / model.videoLength.toFloat()
                                        val tab = it.tab
                                        tab.binding.progressBar.progress = (progress * 100).toInt()
                                        tab.setProgressDrawable()
                                    }
                                } else {
                                    // Wraps to 0 after the last item, so the spotlight loops.
                                    var next = it.position + 1
                                    if (next >= tabList.size) {
                                        next = 0
                                    }
                                    updateTabSelectedPosition(next,true)
                                }
                            }
                        }
                    }
                }
            }

            var touchStart = Date()
            var xTouch = 0
            // Counts as a tap when the finger lifts within 500 ms and within 75 px horizontally of
            // where it went down. A tap on the left half goes back one item and a tap on the right
            // half goes forward. Consuming ACTION_DOWN keeps the later events coming, and
            // returning false for other actions leaves drags to the pager.
            spotlightItemsPager.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStart = Date()
                        xTouch = event.x.toInt()
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        val now = Date()
                        return@setOnTouchListener (now.time - touchStart.time < 500 && abs(xTouch - event.x) < 75).also {
                            if (it) {
                                if (event.x < (view.width / 2)) {
                                    val from = currentTab?.position ?: 0
                                    val next = from - 1
                                    // Going back from the first or second item yields 0. From the
                                    // first item this gives `handleSwipe(0, 0)`, which only
                                    // resumes a photo's timer.
                                    handleSwipe(from, if (next > 0) next else 0)
                                } else {
                                    val from = currentTab?.position ?: 0
                                    val next = from + 1
                                    // Going forward from the last item wraps to 0.
                                    handleSwipe(from, if (next < tabList.size) next else 0)
                                }
                            }
                        }
                    }
                    else -> { }
                }
                false
            }

            // Runs the entrance animation only when the tabs are not already fully opaque.
            if (bottomTabLayout.alpha != 1f) {
                bottomTabLayout.fadeAndScaleIn()
            }
            // `tabPosition` keeps its value across binds, so a rebind returns to the same item
            // without animating.
            updateTabSelectedPosition(tabPosition, false)
            binding.executePendingBindings()
        }
    }

    /**
     * Selects a different, non-negative index with animation. A repeat of the current index only
     * reposts the photo runner, because a video tab is driven by its own events.
     */
    fun handleSwipe(from: Int, next: Int) {
        if (from != next && next >= 0) {
            updateTabSelectedPosition(next, true)
        } else {
            if (currentTab?.videoUrl == null) {
                // If we don't have a video url, we need to kickoff the photo logic if we submitted the
                // same position of the current
                handler.post(animationRunner)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onHidden() {
        // The attach listener is removed before the adapter is cleared, so the children detached
        // by the clearing do not click their `onHidden` buttons.
        binding.spotlightItemsPager.apply {
            removeOnChildAttachStateChangeListener(listener)
            clearOnScrollListeners()
            setOnTouchListener(null)
            adapter = null
            this@ContainerDailySpotlightItemViewHolder.handler.removeCallbacks(animationRunner)
            eventJob?.cancel()
            updateTabJob?.cancel()
        }
    }

    /**
     * Stores the raw index in `tabPosition` and wraps only the local copy, so an index equal to
     * the size becomes 0. Pending photo callbacks are cleared first, which keeps a previous photo
     * from advancing the pager. A negative index or an empty tab list finds no tab, and nothing
     * more happens.
     */
    fun updateTabSelectedPosition(position: Int, animation: Boolean) {
        tabPosition = position
        // Remove any startPhotoRunners
        handler.removeCallbacks(animationRunner)
        var newPosition = position
        if (newPosition >= tabList.size) {
            newPosition = 0
        }
        expectedPosition = newPosition
        updateTabJob = viewLifecycleScope.launch {
            currentTab = tabList.getOrNull(newPosition)
            currentTab?.apply {
                if (animation) {
                    binding.spotlightItemsPager.smoothScrollToPosition(newPosition)
                } else {
                    binding.spotlightItemsPager.scrollToPosition(newPosition)
                }
                // Deselects every tab and redraws its progress before the chosen tab is selected.
                tabList.forEach {
                    it.tab.apply {
                        setSelected(false)
                        if (!this.isSelected) {
                            binding.progressBar.progress = 0
                        }
                        setProgressDrawable()
                    }
                }
                tab.apply {
                    setSelected(true)
                    if (!tab.isSelected) {
                        binding.progressBar.progress = 0
                    }
                    setProgressDrawable()
                    // Video tabs wait for player events. Photo tabs record a new start time and
                    // start the eight-second runner.
                    if (videoUrl == null) {
                        // We handle the photo logic
                        startPhotoTime = Date()
                        this@ContainerDailySpotlightItemViewHolder.handler.post(animationRunner)
                    }
                }
            }
        }
    }

    /**
     * Links a tab's pager index, its video URL (null for a photo) and its custom tab view.
     */
    class VideoURLTabLink(val position: Int, val videoUrl: String?, val tab: DailySpotlightContainerTab)
}
