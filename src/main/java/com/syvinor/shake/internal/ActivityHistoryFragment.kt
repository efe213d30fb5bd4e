/*
 * Shows the activity history list for a shake report, with filtering, export and sharing, and
 * detail dialogs. onViewCreated sets up the toolbar, then the list, then two view models: a report
 * view model from the registry's shared store, whose report seeds a history view model scoped to
 * this fragment. The history view model's LiveData drives the list, the detail dialogs, file
 * sharing and the unread badge, while toolbar and filter actions call back into it.
 */
package com.syvinor.shake.internal

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.helpers.FadeOnScrollListener
import com.syvinor.shake.internal.utils.FileSharer
import com.syvinor.shake.ui.base.BaseFragment
import java.io.File

// Hosting fragment for the Activity History screen.
// Responsibilities:
// - Prepare the toolbar and the RecyclerView with its adapter and scroll listener
// - Wire toolbar actions, filter UI and file sharing
// - Observe ViewModel state and push updates to the adapter
internal class ActivityHistoryFragment :
    BaseFragment(R.layout.shake_sdk_activity_history_fragment) {
    // Adapter for the history list
    private var historyAdapter = ComponentsAdapter()

    // Scroll listener used to fade the toolbar title as content scrolls
    private var scrollListener: FadeOnScrollListener? = null

    /**
     * May be null; it is passed unchanged to the view model factory.
     */
    private val repository: ActivityHistoryLogWriter2? =
        ServiceRegistry.getActivityHistoryLogWriter2()
    /**
     * Both registry lookups are forced non-null, so the fragment cannot be constructed unless the
     * registry already provides them.
     */
    private val settings: HasUnreadTicketsUseCase =
        ServiceRegistry.getHasUnreadTicketsUseCase()!!
    private val store: ViewModelStore =
        ServiceRegistry.getViewModelStore()!!

    /**
     * Both stay null until onViewCreated, so every use goes through a safe call.
     */
    private var reportViewModel: FeedbackViewModel? = null
    private var historyViewModel: ActivityHistoryViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar must be set up before the list, because setupToolbar creates the scroll
        // listener that setupRecyclerView attaches; in the reverse order the listener is still
        // null and the title never fades.
        setupToolbar()
        setupRecyclerView()
        // Built from the registry's shared store rather than this fragment, so it returns the
        // report view model that other screens also use; without a report, an empty ShakeReport is
        // used.
        reportViewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()) [FeedbackViewModel::class.java]
        val report = reportViewModel?.shakeReport ?: ShakeReport()
        historyViewModel =
            ViewModelProvider(
                this,
                ActivityHistoryViewModelFactory(
                    activity?.application!!,
                    report,
                    repository,
                    settings
                )
            )[ActivityHistoryViewModel::class.java]

        // The seven detail streams below share one handler that opens a text dialog, so each
        // emission shows a dialog.
        historyViewModel?.screenData?.observe(viewLifecycleOwner, ::onHistoryChanged)
        historyViewModel?.getScreenEventDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getSystemEventDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getUserActionDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getNetworkRequestDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getCustomLogDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getNotificationDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getConsoleLogDetail()?.observe(viewLifecycleOwner, ::onCountChanged)
        historyViewModel?.getExportedFile()?.observe(viewLifecycleOwner, ::shareFile)
        historyViewModel?.unreadTickets?.observe(viewLifecycleOwner, ::setBadgeVisible)
    }

    private fun setupToolbar() {
        val primaryColor = ContextCompat.getColor(context!!, R.color.shake_sdk_icon_color_primary)
        val backIcon =
            ContextCompat.getDrawable(context!!, R.drawable.shake_sdk_ic_back)
        backIcon?.setTint(primaryColor)

        val root = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val toolbar = root?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)
        // Clearing first keeps the menu from holding the items twice if the toolbar already had
        // them.
        toolbar?.menu?.clear()
        toolbar?.inflateMenu(R.menu.shake_sdk_menu_activity_history)
        toolbar?.navigationIcon =  backIcon
        toolbar?.setNavigationOnClickListener { navigateBack() }
        toolbar?.menu?.findItem(R.id.shake_sdk_action_filter)?.setOnMenuItemClickListener {
            showFilterDialog()
            true
        }
        toolbar?.menu?.findItem(R.id.shake_sdk_action_share)?.setOnMenuItemClickListener {
            // The exported file arrives later through getExportedFile, whose observer calls
            // shareFile.
            historyViewModel?.exportActivityLog()
            true
        }
        toolbar?.menu?.findItem(R.id.shake_sdk_action_close)?.setOnMenuItemClickListener {
            finishScreen()
            true
        }
        val title = root?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)
        title?.text = context?.getString(R.string.shake_sdk_activity_history_screen_title)
        // Initialize the fade listener with the title TextView for toolbar transitions
        scrollListener = FadeOnScrollListener(title)
    }

    /*
     * Prepares the RecyclerView for use:
     * - Sets up a vertical LinearLayoutManager and assigns the history adapter.
     * - Disables nested scrolling and marks the list as fixed size.
     * - Adds the fade scroll listener for the toolbar title.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = historyAdapter
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.setHasFixedSize(true)

        // Add the fade scroll listener so the toolbar title fades
        scrollListener?.let {
            recyclerView?.addOnScrollListener(it)
        }
    }

    private fun showFilterDialog() {
        // Without a view model or filters there is nothing to show, so no dialog opens.
        val toggleItems = historyViewModel?.getActivityFilters() ?: return
        val filterDialogSheet = ToggleBottomSheet(R.string.shake_sdk_activity_history_dialog_filter_title, toggleItems)
        // Each toggle is written to the view model at once, keyed by the item's id.
        filterDialogSheet.setOnToggleListener { item, isEnabled ->
            historyViewModel?.setFilterEnabled(item.id, isEnabled)
        }
        filterDialogSheet.show(context).present()
    }

    private fun onHistoryChanged(screenModel: ActivityScreenModel) {
        historyAdapter.submitList(screenModel.content)
    }

    private fun onCountChanged(pair: Pair<Int, ArrayList<DialogTextItem>>) {
        // Nothing is shown if no navigator is available.
        getNavigator()?.showTextDialog(pair.first, pair.second)
    }

    private fun shareFile(file: File) {
        // Skipped when the fragment is detached and has no context.
        context?.let { FileSharer.shareFile(it, file) }
    }

    private fun setBadgeVisible(isVisible: Boolean) {
        val view = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val iconBadge = view?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)
        if (iconBadge != null) {
            // GONE rather than INVISIBLE, so the hidden badge takes no space in the toolbar.
            iconBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
