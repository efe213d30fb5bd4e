/*
 * Shows the ticket inspection screen: a toolbar with back and close actions, a title that fades as
 * the list scrolls, a list of items and an unread badge. onViewCreated sets up the toolbar, then
 * the list, then the view models. A FeedbackViewModel comes from the shared store and supplies the
 * ShakeReport to an InspectTicketViewModel scoped to this fragment. LiveData from that model then
 * updates the list and the badge, and asks navigator() to open history or detail screens.
 */
package com.syvinor.shake.internal

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.helpers.FadeOnScrollListener
import com.syvinor.shake.internal.utils.ActivityTracker
import com.syvinor.shake.ui.base.BaseFragment

internal class InspectFragment : BaseFragment(R.layout.shake_sdk_inspect_fragment) {

    private val adapter = ComponentAdapter3()

    private var viewModel: InspectTicketViewModel? = null

    private var titleAnimator: FadeOnScrollListener? = null

    private var reportViewModel: FeedbackViewModel? = null

    /**
     * These run when the fragment is constructed; the two `!!` calls throw there if the registry
     * returns null.
     */
    private val sharedViewModelStore = ServiceRegistry.getViewModelStore()!!
    private val previewBuilder = ServiceRegistry.getTicketPreviewBuilder()
    private val getUserUseCase = ServiceRegistry.getGetUserUseCase()
    private val featureFlagProvider = ServiceRegistry.getFeatureFlagProvider()
    private val hasUnreadTicketsUseCase = ServiceRegistry.getHasUnreadTicketsUseCase()!!

    /**
     * Does nothing if the view is gone, because every lookup is null-safe.
     */
    private fun setBadgeVisible(visible: Boolean) {
        val toolbarBadge = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
            ?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)

        if (visible) {
            toolbarBadge?.visibility = View.VISIBLE
        } else {
            toolbarBadge?.visibility = View.GONE
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)

        val recyclerView = view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // titleAnimator is only non-null after setupToolbar has run, so without that earlier call
        // no scroll listener is added and the title never fades.
        titleAnimator?.let { recyclerView?.addOnScrollListener(it) }
    }

    private fun setupToolbar() {
        // Throws if the fragment is not attached; onViewCreated only runs while it is.
        val context = this.context!!

        val primaryColor =
            ContextCompat.getColor(context, R.color.shake_sdk_icon_color_primary)
        val backDrawable = ContextCompat.getDrawable(context, R.drawable.shake_sdk_ic_back)
        backDrawable?.setTint(primaryColor)

        val toolbarRoot = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val toolbar = toolbarRoot?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)

        toolbar?.navigationIcon = backDrawable
        toolbar?.setNavigationOnClickListener { onNavigationClick(it) }

        toolbar
            ?.menu
            ?.findItem(R.id.shake_sdk_action_close)
            ?.setOnMenuItemClickListener { onCloseClick(it) }

        val title = toolbarRoot?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)
        title?.text = this.context?.getString(R.string.shake_sdk_inspect_ticket_title)
        // The listener is only created here and is added to the RecyclerView in setupRecycler.
        titleAnimator = FadeOnScrollListener(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if there is no host activity; in onCreate the fragment is already attached.
        ActivityTracker.track(activity!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupRecycler reads titleAnimator, which setupToolbar creates.
        setupToolbar()
        setupRecycler()

        val factory = ViewModelProvider.NewInstanceFactory()
        // The store comes from the registry, so code that asks the same store for
        // FeedbackViewModel gets this same instance.
        reportViewModel = ViewModelProvider(sharedViewModelStore, factory)[FeedbackViewModel::class.java]

        // With no report on the shared model, an empty ShakeReport is passed on.
        val report = reportViewModel?.shakeReport ?: ShakeReport()
        val application = activity?.application!!

        val viewModelFactory =
            InspectTicketViewModelFactory(
                application,
                report,
                getUserUseCase,
                previewBuilder,
                featureFlagProvider,
                hasUnreadTicketsUseCase,
            )

        // Scoping the provider to this fragment keeps one InspectTicketViewModel for the
        // fragment's lifetime.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[InspectTicketViewModel::class.java]

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel?.screenState?.observe(viewLifecycleOwner, ::renderState)
        viewModel?.activityHistoryOpened?.observe(viewLifecycleOwner, ::onRefreshed)
        viewModel?.metadataDetails?.observe(viewLifecycleOwner, ::showTicketMetadata)
        viewModel?.crashDetails?.observe(viewLifecycleOwner, ::showCrashDetails)
        viewModel?.hasUnreadTickets?.observe(viewLifecycleOwner, ::setBadgeVisible)
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun onCloseClick(it: MenuItem): Boolean {
        close()
        // Returning true marks the menu click as handled.
        return true
    }

    private fun renderState(state: ActivityScreenModel) {
        adapter.submitList(state.items)
    }

    private fun onRefreshed(refreshed: Boolean) {
        // The Boolean is ignored; every emission opens the activity history.
        navigator()?.showActivityHistory()
    }

    private fun showCrashDetails(crashDetails: java.util.ArrayList<DialogTextItem>) {
        navigator()?.showDetails(R.string.shake_sdk_activity_history_detail_crash, crashDetails)
    }

    private fun showTicketMetadata(metadata: java.util.ArrayList<DialogTextItem>) {
        navigator()?.showDetails(R.string.shake_sdk_inspect_ticket_metadata_button, metadata)
    }
}
