/*
 * Shows a bottom-sheet dialog that lists the pins passed in as its navigation argument and opens
 * fully expanded. The layout binding is created in onCreateView, then onViewCreated attaches a
 * PinClusterBottomSheetAdapter filled with args.pins. Tapping a row or the close button pops this
 * destination off the back stack. The binding exists only between onCreateView and onDestroyView,
 * so it must not be read outside that window.
 */
package com.soltezo.app.ui.map.ui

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
    private var _binding: BottomSheetPinClusterListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private val args by navArgs<PinClusterBottomSheetArgs>()

    /**
     * Null means this sheet supplies no screen-view event.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            // Open fully expanded and skip the collapsed state
            setOnShowListener {
                // The sheet container can only be found once the dialog is shown, which is why
                // this runs in the show listener. The cast assumes that view is a FrameLayout.
                val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from(parentLayout)
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPinClusterListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerviewMerchantsList.adapter =
            PinClusterBottomSheetAdapter {
                findNavController().popBackStack()
            }.apply { submitList(args.pins) }
        binding.bottomCloseButton.setOnClickListener { findNavController().popBackStack() }
    }
}
