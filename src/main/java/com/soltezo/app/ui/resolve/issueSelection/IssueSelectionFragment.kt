/*
 * Fragment for the issue selection step of the resolve flow, whose page view comes from
 * super.onCreateView and whose own layout binding is inflated separately and passed to
 * loadCustomView. In onViewCreated it binds the screen's view model, copies item counts from the
 * flow view model shared across the navigation graph, and then fades in three rows one after
 * another. The binding exists only between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.resolve.issueSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowIssueSelectionBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueSelectionFragment : Hilt_IssueSelectionFragment() {

    companion object {
        /**
         * Sets alpha to 0 before animating to 1 over 600 ms, so each view fades in after
         * startDelay. Clearing the listener keeps a callback left on this view's reused animator
         * from firing.
         */
        private fun animateAppearance(view: View, startDelay: Long) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setStartDelay(startDelay)
                .setDuration(600)
                .setListener(null)
        }
    }

    override val viewModel by viewModels<IssueSelectionViewModel>()
    /**
     * Scoped to issueResolutionNavGraph, so it keeps the state collected by earlier steps in the
     * same graph.
     */
    override val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(
        R.id.issueResolutionNavGraph
    )

    private var _binding: FragmentResolveFlowIssueSelectionBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The method returns this page view; the binding is inflated with attachToRoot false and
        // is handed on rather than returned.
        val pageView = super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentResolveFlowIssueSelectionBinding.inflate(
            inflater,
            container,
            false
        )
        loadCustomView(binding.root)
        return pageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Keys count distinct items and values add up the quantity: for example, two keys with
        // counts 2 and 1 give 2 unique items and a quantity of 3.
        val items = resolveFlowViewModel.numberOfItemsEdited
        viewModel.apply {
            numberOfUniqueItems = items.keys.size
            quantity = items.values.sumOf { it }
        }

        // Rows fade in one after another
        val animateMillis = 200L
        val rowModels =
            arrayOf(binding.whereIsMyPackageRow, binding.damagedRow, binding.issueUnrelatedRow)
        // The delay is the index times 200 ms, giving 0, 200 and 400 ms for the three rows.
        rowModels.forEachIndexed { index, row ->
            val delay = index * animateMillis
            animateAppearance(row.iconBackground, delay)
            animateAppearance(row.icon, delay)
            animateAppearance(row.label, delay)
        }
    }
}
