/*
 * Bottom sheet that lets the user pick a new quantity for one order item and writes it into a view
 * model shared across the flow. When the view is created, the item's original count is posted to a
 * LiveData, and its observer sets the picker range to start at one. On confirm, the chosen value
 * is stored under the item's id, the item list is refreshed, the header total is recomputed and
 * the sheet closes. Opening the dialog forces it straight to the fully expanded state.
 */
package com.soltezo.app.ui.resolve.editQuantity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.databinding.FragmentEditQuantityBinding
import com.soltezo.app.ui.resolve.ResolveFlowViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditQuantityFragment : Hilt_EditQuantityFragment() {

    /**
     * Scoped to the issue resolution nav graph, so this sheet reads and writes the same instance
     * as the other screens in that graph.
     */
    private val viewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    private var _binding: FragmentEditQuantityBinding? = null
    private val args: EditQuantityFragmentArgs by navArgs()
    override val screenViewedEvent: ScreenViewed?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEditQuantityBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@EditQuantityFragment.viewModel
            lifecycleOwner = this@EditQuantityFragment.viewLifecycleOwner
        }
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.updateQuantityButton.setOnClickListener {
            viewModel.apply {
                // Overwrites any earlier edit for the same id. For example, picking 2 for an item
                // whose original count is 3 stores 2 under that id.
                _numberOfItemsEdited[args.selectedItemOrderItemId] = _binding!!.numberPicker.value
                getItemsToEdit(true)
                // Header shows the total of all edited quantities
                _numOfItemsToDisplayHeader.value = _numberOfItemsEdited.values.sum()
            }

            this.dismiss()
        }

        viewModel.apply {
            // postValue delivers on the main thread later, and the observer below then gets the
            // latest value. The id must have an entry in numberOfItemsOriginal, because the
            // observer dereferences the count with !!.
            _selectedItemOrderItemIdCount.postValue(numberOfItemsOriginal[args.selectedItemOrderItemId])
            viewModel.selectedItemOrderItemIdCount.observe(viewLifecycleOwner) { count ->
                _binding!!.numberPicker.apply {
                    // The range runs from one to the original count, so an item of 3 offers 1, 2
                    // or 3, and zero can never be chosen here.
                    minValue = 1
                    maxValue = count!!
                    wrapSelectorWheel = true
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up in the show listener, once the dialog's views are in
        // place.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            isCancelable = true
            BottomSheetBehavior.from(bottomSheet).apply {
                // With skipCollapsed and STATE_EXPANDED, the sheet opens at full height, and
                // dragging it down hides it instead of stopping at a peek height.
                skipCollapsed = true
                isDraggable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
