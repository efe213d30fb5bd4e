/*
 * Shows the status of each item in a claim as a list of rows, with status text and color picked by
 * issue status and an expandable reason message. On view creation it clears claim-gathering fields
 * in a view model shared across the nav_claims graph, records the merchant name as an event
 * parameter, and binds the header. After that it observes the shared view model: close, web-view
 * and resolve-another events drive navigation, and the sorted item list rebuilds the recycler,
 * binding each row through setupStatusItem. Expansion state lives in the view model as a set of
 * row indices that chevron taps toggle and every bound row observes.
 */
package com.soltezo.app.ui.claims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.instabug.survey.announcements.cache.RouteUiUtils
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentClaimStatusBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.model.ClaimItem
import com.soltezo.app.model.IssueStatus
import com.soltezo.app.model.IssueStatusReason
import com.soltezo.app.resolve.model.enums.IssueType
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

/**
 * Because the constructor takes arguments, the default no-argument fragment instantiation cannot
 * build this class, so a FragmentFactory has to supply the factory and event manager.
 */
class ClaimStatusFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager,
) : BaseRouteFragment(eventManager) {

    override val className = "Resolve - Claim Status"

    /**
     * Scoped to the nav_claims graph, so every fragment in that graph sees the same instance and
     * it outlives this fragment while the graph stays on the back stack.
     */
    val viewModel: ClaimsSharedViewModel by navGraphViewModels(R.id.nav_claims) { viewModelFactory }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentClaimStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the police report and claim information fields and swaps in fresh empty selection
        // maps, so nothing gathered in an earlier pass through the shared view model carries into
        // the next one.
        viewModel.apply {
            policeDepartment = null
            policeReportNumber = null
            claimInformationGathered = null
            selectedItems = mutableMapOf()
            deselectedItems = mutableMapOf()
        }

        // Set up the event data attached to the fragment
        viewModel.claimDetails.value?.let { claimDetails ->
            claimDetails.merchant?.name?.let {
                // When the claim details or the merchant name are missing, the fallback branches
                // store the literal string "null", so the Merchant Name key is always set.
                customEventParams = mapOf(Pair("Merchant Name", it))
            } ?: run {
                customEventParams = mapOf(Pair("Merchant Name", "null"))
            }
        } ?: run {
            customEventParams = mapOf(Pair("Merchant Name", "null"))
        }

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentClaimStatusBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        RouteUiUtils.setupResolveCobrandingHeader(binding.header, viewModel, isIssue = false, fragment = this)
        // Tying layout bindings to the view lifecycle stops LiveData updates once this view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RouteUiUtils.observeContentIfNotHandled(viewModel.handleClose, viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Each emission rebuilds the recycler for the new count; idx is the position in the sorted
        // list and becomes the row's expansion key.
        viewModel.itemsSortedByIssueStatusDate.observe(viewLifecycleOwner) { items ->
            RouteUiUtils.initRecyclerView(binding.itemsRv, R.layout.view_claim_status_item, items.count()) { vh, idx ->
                val item = items[idx]
                vh.itemView.setupStatusItem(item, idx)
            }
        }

        // The event content is destructured as a url and title pair and passed to the web fragment
        // under the "url" and "title" argument keys.
        RouteUiUtils.observeContentIfNotHandled(viewModel.handleNavigateToWebView, viewLifecycleOwner) { (url, title) ->
            findNavController().navigate(
                R.id.action_claimStatusFragment_to_webFragment,
                bundleOf("url" to url, "title" to title)
            )
        }

        RouteUiUtils.observeContentIfNotHandled(viewModel.resolveAnotherIssue, viewLifecycleOwner) {
            findNavController().navigate(ClaimStatusFragmentDirections.actionClaimStatusFragmentToResolveFragment(true))
        }
    }

    /**
     * A null colorRes leaves the view's current text color unchanged; otherwise the color is
     * resolved through the fragment's resources with no theme.
     */
    fun TextView.setStatusText(text: String, @ColorRes colorRes: Int?) {
        this.text = text
        colorRes?.let {
            this.setTextColor(this@ClaimStatusFragment.resources.getColor(colorRes, null))
        }
    }

    /**
     * Binds one row, with the receiver being the row's view; later steps can hide views that
     * earlier steps showed, so their order decides what stays visible.
     */
    private fun View.setupStatusItem(item: ClaimItem, idx: Int) {

        // Only these three types give a suffix; with null the plain string is used. For example,
        // NOT_APPROVED with LOST formats not_approved_x with the lost string, while NOT_APPROVED
        // with no suffix shows not_approved.
        val suffix = when (item.consumerIssueType) {
            IssueType.BROKEN -> getString(R.string.broken)
            IssueType.LOST -> getString(R.string.lost)
            IssueType.STOLEN -> getString(R.string.stolen)
            else -> null
        }

        // If any claim case kicks in, handled will be true
        val handled = when (item.issueStatus) {
            // INELIGIBLE and APPROVED never use the suffix, and INELIGIBLE keeps the default text
            // color.
            IssueStatus.INELIGIBLE -> {
                val statusText = context.getString(R.string.ineligible)
                findViewById<TextView>(R.id.statusTv).setStatusText(statusText, null)
                true
            }
            IssueStatus.NOT_APPROVED -> {
                val statusText = if (suffix != null) {
                    context.getString(R.string.not_approved_x, suffix)
                } else {
                    getString(R.string.not_approved)
                }
                findViewById<TextView>(R.id.statusTv).setStatusText(statusText, null)
                true
            }
            IssueStatus.PENDING_REVIEW -> {
                val statusText = if (suffix != null) {
                    context.getString(R.string.pending_review_x, suffix)
                } else {
                    getString(R.string.pending_review)
                }
                findViewById<TextView>(R.id.statusTv).setStatusText(statusText, R.color.claim_item_status_pending_review)
                true
            }
            IssueStatus.IN_REVIEW -> {
                val statusText = if (suffix != null) {
                    context.getString(R.string.in_review_x, suffix)
                } else {
                    getString(R.string.in_review)
                }
                findViewById<TextView>(R.id.statusTv).setStatusText(statusText, R.color.claim_item_status_in_review)
                true
            }
            IssueStatus.APPROVED -> {
                val statusText = context.getString(R.string.approved)
                findViewById<TextView>(R.id.statusTv).setStatusText(statusText, R.color.claim_item_status_approved)
                true
            }
            else -> false
        }

        // An unmatched status shows only the price, with no date, status, chevron or expanded
        // area. A matched status shows date, status and chevron, though the update date and reason
        // checks below can hide them again.
        if (!handled) {
            findViewById<TextView>(R.id.updatedDateTv).gone()
            findViewById<TextView>(R.id.statusTv).gone()
            findViewById<ImageView>(R.id.chevronIv).gone()
            findViewById<Group>(R.id.expandedGroup).gone()
            findViewById<TextView>(R.id.updatedDateTv).gone()
            findViewById<TextView>(R.id.statusTv).gone()
            findViewById<TextView>(R.id.priceTv).visible()
        } else {
            findViewById<TextView>(R.id.updatedDateTv).visible()
            findViewById<TextView>(R.id.statusTv).visible()
            findViewById<ImageView>(R.id.chevronIv).visible()
        }

        // Update date
        item.issueStatusUpdateDate?.let { updateDate ->
            val dateString = RouteUiUtils.humanReadableMonthDay(updateDate)
            // Formats updated_x with the month and day string of the last status change.
            findViewById<TextView>(R.id.updatedDateTv).text = getString(R.string.updated_x, dateString)
        } ?: run {
            findViewById<TextView>(R.id.updatedDateTv).gone()
        }

        // Image
        item.imageUrl?.let { url ->
            findViewById<ImageView>(R.id.itemIv).visible()
            RouteUiUtils.glide(findViewById(R.id.itemIv), url)
        } ?: run {
            findViewById<ImageView>(R.id.itemIv).gone()
        }

        // Title
        findViewById<TextView>(R.id.nameTv).text = item.name

        // Price
        findViewById<TextView>(R.id.priceTv).text = item.priceString

        // Expanded group
        item.issueStatusReason?.strRes?.let { strRes ->
            if (item.issueStatusReason != IssueStatusReason.UNKNOWN) {
                // A reason with a string resource still hides the expanded area and chevron when
                // it is UNKNOWN; only a known reason fills messageTv.
                findViewById<TextView>(R.id.messageTv).text = getString(strRes)
            } else {
                findViewById<Group>(R.id.expandedGroup).gone()
                findViewById<ImageView>(R.id.chevronIv).gone()
            }
        } ?: run {
            findViewById<Group>(R.id.expandedGroup).gone()
            findViewById<ImageView>(R.id.chevronIv).gone()
        }

        // Expansion
        findViewById<ImageView>(R.id.chevronIv).setOnClickListener {
            // add returns false when idx is already present, so a tap toggles membership: tapping
            // row 2 with {2} leaves {}, while tapping it with {} gives {2}. Writing the same set
            // back notifies every row's observer. A null value makes the tap do nothing.
            viewModel._expandedItems.value?.apply {
                if (this.add(idx).not()) {
                    this.remove(idx)
                }
                viewModel._expandedItems.value = this
            }
        }
        // Every bound item adds its own observer keyed by its list index, in place of the one its
        // row view held from an earlier bind. Expansion state therefore follows position in the
        // sorted list, not the item.
        (getTag(R.id.expandedGroup) as? Observer<Set<Int>>)?.let { viewModel.expandedItems.removeObserver(it) }
        // The row expands only when its index is in the set, the item is not claim eligible, and
        // its reason has a string resource. The observer is stored in the view's tag so the next
        // bind of this row can remove it.
        viewModel.expandedItems.observe(viewLifecycleOwner, Observer<Set<Int>> { expandedItems ->
            val expand = expandedItems.contains(idx) && item.claimEligible.not() && item.issueStatusReason?.strRes != null
            toggleItemExpansion(expand)
        }.also { setTag(R.id.expandedGroup, it) })
    }

    /**
     * Keeps the chevron direction and the expanded group's visibility in step: up with the group
     * shown, down with it hidden.
     */
    private fun View.toggleItemExpansion(expand: Boolean) {
        if (expand) {
            findViewById<ImageView>(R.id.chevronIv).setImageResource(R.drawable.ic_up_chevron)
            findViewById<Group>(R.id.expandedGroup).visible()
        } else {
            findViewById<ImageView>(R.id.chevronIv).setImageResource(R.drawable.ic_down_chevron)
            findViewById<Group>(R.id.expandedGroup).gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
