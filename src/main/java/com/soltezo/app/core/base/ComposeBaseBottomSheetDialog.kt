/*
 * Base bottom sheet whose whole content is a ComposeView drawing the subclass's FragmentContent
 * inside RouteTheme. Because onCreateDialog and onCreateView are both final, subclasses customise
 * only FragmentContent, and the sheet always opens fully expanded. Unlike the fragment bases, it
 * sends no analytics events and has no popup manager.
 */
package com.soltezo.app.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTheme

abstract class ComposeBaseBottomSheetDialog() : BottomSheetDialogFragment() {
    val composeViewId: Int = -1

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the sheet fully expanded and never stop at the collapsed state
        dialog.setOnShowListener {

            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).apply {
                // With skipCollapsed set, dragging down from the expanded state hides the sheet
                // instead of stopping at the peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    @Composable
    open fun FragmentContent() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(
            requireContext()
        ).apply {
            // The composition is disposed when the dialog's view lifecycle is destroyed, not
            // merely when the ComposeView detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            id = composeViewId

            setContent {
                RouteTheme {
                    FragmentContent()
                }
            }
        }
    }
}
