/*
 * Shows one merchant's protected orders as a paged list inside a bottom sheet and turns the view
 * model's signals into navigation. When the dialog is shown, it is forced fully open. The view
 * binds a data-bound layout to the view model, passes the merchant id from the navigation
 * arguments to it, and feeds its paged cell models into a paging adapter. It then reacts to three
 * view-model streams: going back, a general destination, and issue resolution, which takes a
 * blurred screenshot and may use a shared-element transition.
 */
package com.soltezo.app.ui.resolve

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentAllProtectedOrdersPagedBottomSheetBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.compose.components.loadingindicator.makeCircularGradientProgressIndicator
import com.soltezo.app.ui.extensions.observeInLifecycleScope
import com.soltezo.app.ui.resolve.adapters.AllProtectedOrdersPagingDataAdapter
import com.soltezo.app.util.setMinHeight
import com.soltezo.app.util.takeBlurredScreenshot

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllProtectedOrdersPagedBottomSheetFragment : Hilt_AllProtectedOrdersPagedBottomSheetFragment() {

    private var _binding: FragmentAllProtectedOrdersPagedBottomSheetBinding? = null

    /**
     * Throws if read while _binding is null, that is, before onCreateView has run or after
     * onDestroy has cleared it.
     */
    private val binding get() = _binding!!

    private val vm by viewModels<AllProtectedOrdersPagedBottomSheetViewModel>()

    private val args by navArgs<AllProtectedOrdersPagedBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog

        // The sheet container is looked up only once the dialog is showing. The !! throws if no
        // view with that id exists.
        dialog.setOnShowListener {
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            val behaviour = BottomSheetBehavior.from(parentLayout)
            setCancelable(true)
            // With the collapsed state skipped, dragging down from expanded dismisses the sheet
            // instead of stopping at a peek height.
            behaviour.setSkipCollapsed(true)
            behaviour.isDraggable = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAllProtectedOrdersPagedBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )

        //adjust the bottom sheet's minimum height
        setMinHeight(binding.layout, .95)

        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loadingIndicator.makeCircularGradientProgressIndicator()

        // postValue delivers the id asynchronously on the main thread, so the view model receives
        // it after this method returns.
        vm._merchantId.postValue(args.merchantId)

        val adapter = AllProtectedOrdersPagingDataAdapter()

        // Each new PagingData emission replaces what the adapter is showing. submitData suspends,
        // so it runs inside the lifecycle-scoped collection.
        vm.cellModels.observeInLifecycleScope(viewLifecycleOwner) {
            adapter.submitData(it)
        }

        binding.recyclerView.adapter = adapter

        vm.navBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        vm.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        viewLifecycleOwner.addRepeatingJob {
            // Every emission triggers one navigation. A null view means there was no tapped view,
            // so navigation goes ahead without a shared-element transition.
            vm.navigateToIssueResolution.collect { clickView ->
                val bitmap = view.takeBlurredScreenshot(requireActivity().window)
                // The screenshot is taken before navigating, so it captures this sheet while it is
                // still on screen. It is stored in the repository for the next destination.
                vm.resolveCenterRepository.setBlurredBackground(bitmap)
                // An empty Bundle is passed as the destination's arguments.
                val args = Bundle()

                var extras: FragmentNavigator.Extras? = null

                if (clickView != null) {
                    clickView.transitionName =
                        getString(R.string.resolve_center_select_item_transition)

                    // The transition name is set on the tapped view just before it is paired with
                    // itself, so the destination can match the same name.
                    extras = FragmentNavigatorExtras(clickView to clickView.transitionName)
                }

                findNavController()
                    .navigateSafe(
                        R.id.action_allProtectedOrdersFragment_to_issueResolutionNavGraph,
                        args,
                        null,
                        extras
                    )
            }
        }
    }
}
