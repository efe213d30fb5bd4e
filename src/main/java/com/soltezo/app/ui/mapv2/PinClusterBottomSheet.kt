/*
 * A bottom sheet dialog that lists the pins of a map cluster, taken from its navigation arguments,
 * in a recycler view. onCreateDialog makes the sheet open fully expanded. onCreateView stores the
 * binding in _binding, and onDestroyView clears it, so onViewCreated can use it in between.
 * Tapping a row or the close button pops this destination off the back stack.
 */
package com.soltezo.app.ui.mapv2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.base.BaseRouteBottomSheetDialog
import com.soltezo.app.databinding.BottomSheetPinClusterListBinding

class PinClusterBottomSheet : BaseRouteBottomSheetDialog() {

    /**
     * No screen-view event is given for this sheet.
     */
    override val screenViewedEvent: ScreenViewed?
        get() = null

    private val args: PinClusterBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomsheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            // The listener runs once the dialog is shown, when the sheet container view exists;
            // the !! throws if that view is missing.
            val bottomSheet: FrameLayout = bottomsheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // With skipCollapsed set, hiding goes straight from expanded to hidden without
            // stopping at the collapsed state.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = BottomSheetPinClusterListBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    private var _binding: BottomSheetPinClusterListBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is non-null here because onCreateView has set it and onDestroyView has not run yet.
        val binding = _binding!!
        // Any row tap closes the sheet first; the adapter then runs that row's own click action.
        val adapter = PinClusterBottomSheetAdapter {
            findNavController().popBackStack()
        }
        adapter.submitList(args.pins)
        binding.recyclerviewMerchantsList.adapter = adapter

        binding.bottomCloseButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
