/*
 * Shows the perishable-item step of the issue resolution flow. Its layout is placed inside the
 * parent layout from super, and the screen's own view model is bound to it. Item photos, selected
 * items and claim details from that view model are observed, and the selections and claim details
 * are copied into the flow-wide view model that other screens share. The claim detail type from
 * the navigation arguments is handed to the local view model once the observers are registered.
 */
package com.soltezo.app.ui.resolve.perishable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowPerishableItemBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.adapters.InstanceItemsImagesAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PerishableItemFragment : Hilt_PerishableItemFragment() {

    private var _binding: FragmentResolveFlowPerishableItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use _binding in callbacks that
     * can outlive the view.
     */
    private val binding get() = _binding!!

    private val args: PerishableItemFragmentArgs by navArgs()

    // Shared with the other screens of the issue resolution flow
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    /**
     * Scoped to this fragment alone, unlike resolveFlowViewModel, so its state is not seen by
     * other screens.
     */
    override val viewModel: PerishableItemViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parentLayout = super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because loadCustomView places the view, and the parent layout, not
        // binding.root, is what gets returned.
        _binding = FragmentResolveFlowPerishableItemBinding.inflate(
            inflater, container, false
        )
        loadCustomView(binding.root)
        return parentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold them after its view is gone.
        _binding = null
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        if (visible) {
            // Returns early if the view is already destroyed; otherwise scrolls so the details
            // title sits at the top when the keyboard opens.
            val y = _binding?.detailsTitleTv?.top ?: return
            _baseBinding?.scrollView?.smoothScrollTo(0, y)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val instanceItemsImagesAdapter = InstanceItemsImagesAdapter()
        binding.itemPhotosRv.adapter = instanceItemsImagesAdapter

        viewModel.instanceItemsImagesLoaded.observe(viewLifecycleOwner) {
            instanceItemsImagesAdapter.models = it
            instanceItemsImagesAdapter.notifyDataSetChanged()
        }

        viewModel.selectedPerishableItems.observe(viewLifecycleOwner) {
            // Clearing first makes the shared list mirror only the latest emission instead of
            // adding to earlier selections.
            resolveFlowViewModel.perishableItemsSelected.clear()
            resolveFlowViewModel.perishableItemsSelected.addAll(it)
        }

        viewModel.claimDetails.observe(viewLifecycleOwner) {
            resolveFlowViewModel.claimDetailType = it.first
            resolveFlowViewModel.description = it.second
        }

        viewModel.claimDetailType = args.claimDetailType

    }

}
