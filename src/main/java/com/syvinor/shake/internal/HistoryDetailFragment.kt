/*
 * Shows one activity-history entry as a list with a share action. onViewCreated builds the toolbar
 * and the RecyclerView, reads the serialized DialogTextItem list and a title string resource id
 * from the arguments, and creates a LogAttachmentViewModel from them plus two ServiceRegistry
 * stores. The fragment observes three LiveData values from it: content goes into
 * ComponentAdapter2, each emitted File goes to FileSharer, and the unread flag shows or hides the
 * toolbar badge. Tapping share only asks the view model for a log file, and the file comes back
 * later through the logFile observer.
 */
package com.syvinor.shake.internal

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.syvinor.shake.R
import com.syvinor.shake.internal.helpers.FadeOnScrollListener
import com.syvinor.shake.internal.utils.FileSharer
import com.syvinor.shake.ui.base.BaseFragment
import java.io.File

internal class HistoryDetailFragment : BaseFragment(R.layout.shake_sdk_activity_history_detail_fragment) {

    private var viewModel: LogAttachmentViewModel? = null
    /**
     * Created once per fragment instance and attached to each new RecyclerView in
     * setupRecyclerView.
     */
    private var adapter = ComponentAdapter2()

    /**
     * Not null-checked here; the value is passed unchanged to the view model factory.
     */
    private val activityHistoryStore = ServiceRegistry.getActivityHistoryLogWriter()
    /**
     * Resolved when the fragment instance is constructed; !! makes construction throw if the
     * registry returns null.
     */
    private val reportStore = ServiceRegistry.getHasUnreadTicketsUseCase()!!
    private var scrollListener: FadeOnScrollListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupToolbar must run first: it creates scrollListener, which setupRecyclerView then
        // attaches.
        setupToolbar()
        setupRecyclerView()

        // If the arguments or this key are missing, the null result fails the cast to a non-null
        // list and throws.
        val content: ArrayList<DialogTextItem> =
            arguments?.getSerializable("detailFragment") as ArrayList<DialogTextItem>
        // getInt yields 0 for a missing key, but a null Bundle makes the cast to Int throw.
        val title = arguments?.getInt("detailFragmentTitle") as Int

        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet, and a recreated view keeps the first title and content. application!! throws
        // if the fragment is detached.
        viewModel = ViewModelProvider(this, LogAttachmentViewModelFactory(activity?.application!!, title, content, activityHistoryStore, reportStore)).
            get(LogAttachmentViewModel::class.java)

        viewModel?.also {
            // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated
            // view does not stack duplicates.
            it.contentLiveData?.observe(viewLifecycleOwner, Observer { w -> onItemsChanged(w) })
            it.logFile?.observe(viewLifecycleOwner, Observer { w -> shareFile(w) })
            it.hasUnreadTickets?.observe(viewLifecycleOwner, Observer { w -> setBadgeVisible(w) })
        }
    }

    private fun setupToolbar() {
        // context!! relies on being called from onViewCreated, while the fragment is attached.
        val backIconColor = ContextCompat.getColor(context!!, R.color.shake_sdk_icon_color_primary)

        val icon = ContextCompat.getDrawable(context!!, R.drawable.shake_sdk_ic_back)
            ?.apply { setTint(backIconColor) }

        val toolbarRoot = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)

        toolbarRoot?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)?.apply {
            // Clearing first keeps a second inflate from duplicating the share and close items.
            menu?.clear()
            inflateMenu(R.menu.shake_sdk_menu_activity_history_detail)
            setNavigationIcon(icon)
            setNavigationOnClickListener(::onNavigateBack)
            menu?.findItem(R.id.shake_sdk_action_share)?.setOnMenuItemClickListener(::onShareClicked)
            menu?.findItem(R.id.shake_sdk_action_close)?.setOnMenuItemClickListener(::onCloseClicked)
        }

        val titleView = toolbarRoot?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)
        // With no arguments the id falls back to 0, which getString cannot resolve.
        titleView?.text = context?.getString(arguments?.getInt("detailFragmentTitle") ?: 0)
        // Fades titleView as the list scrolls; it is attached to the RecyclerView in
        // setupRecyclerView.
        scrollListener = FadeOnScrollListener(titleView)
    }

    private fun setupRecyclerView() {
        val llm = LinearLayoutManager(context)

        view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)?.apply {
            layoutManager = llm
            adapter = this@HistoryDetailFragment.adapter
            // Skipped if setupToolbar has not created the listener.
            scrollListener?.let(::addOnScrollListener)
        }

    }

    private fun onItemsChanged(w: ActivityScreenModel) {
        adapter.submitList(w.items)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden badge takes no space in the toolbar.
     */
    private fun setBadgeVisible(visible: Boolean) {
        view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
            ?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)
            ?.apply { visibility = if (visible) View.VISIBLE else View.GONE }
    }

    private fun shareFile(file: File) {
        // Sharing is skipped when the fragment is no longer attached and context is null.
        context?.let {
            FileSharer.share(it, file)
        }
    }

    private fun onNavigateBack(v: View) {
        navigateBack()
    }

    /**
     * Returns true to consume the click; the file arrives asynchronously via logFile.
     */
    private fun onShareClicked(item: MenuItem): Boolean {
        viewModel?.createLogFile()
        return true
    }

    private fun onCloseClicked(item: MenuItem): Boolean {
        close()
        return true
    }

}
