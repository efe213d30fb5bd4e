/*
 * Shows the items to edit in a bottom sheet that opens fully expanded and is at least a set share
 * of the screen tall. The item list and navigation events come from a ResolveFlowViewModel that is
 * shared across the issue resolution nav graph. onCreateView builds the binding and sets the
 * minimum height. onViewCreated attaches the adapter, the observers and the close handlers, and
 * only then asks the view model for items, so the observers are in place when the result arrives.
 */
package com.soltezo.app.ui.resolve.editQuantity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.base.BaseRouteBottomSheetDialog
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentResolveEditQuantityBinding
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.util.setMinHeight
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResolveEditQuantityItemsFragment : Hilt_ResolveEditQuantityItemsFragment() {
    /**
     * This is scoped to issueResolutionNavGraph, so other destinations in that graph see the same
     * instance and its state.
     */
    private val viewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    private var _binding: FragmentResolveEditQuantityBinding? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    override val screenViewedEvent: ScreenViewed? = null
    /**
     * This fraction is passed to setMinHeight together with the root layout.
     */
    private val percentageOfScreen: Double = 0.60

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the sheet fully expanded, skipping the collapsed state
            setOnShowListener {
                // The listener runs when the dialog is shown, once the Material sheet container
                // exists. The !! throws if R.id.design_bottom_sheet is not found.
                val behavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
                this@ResolveEditQuantityItemsFragment.isCancelable = true
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                // With skipCollapsed set, the sheet opens expanded, and dragging it down dismisses
                // it rather than collapsing it.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentResolveEditQuantityBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        setMinHeight(binding.layout, percentageOfScreen)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this runs, the binding getter throws NullPointerException.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ResolveEditQuantityAdapter()

        binding.recyclerView.adapter = adapter

        viewModel.itemsToEdit.observe(viewLifecycleOwner) { models ->
            adapter.models = models
            // The adapter does no diffing, so each new list rebinds every row.
            adapter.notifyDataSetChanged()
        }

        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // Navigation events from the shared view model are forwarded to this sheet's
            // NavController through navigateSafe.
            findNavController().navigateSafe(it)
        }

        binding.closeButton.setOnClickListener {
            // Both close controls just pop this sheet off the back stack.
            findNavController().navigateUp()
        }

        binding.closeIv.setOnClickListener {
            findNavController().navigateUp()
        }

        // This is called after the observers are attached, so the items it produces reach the
        // adapter.
        viewModel.getItemsToEdit(false)
    }


}
