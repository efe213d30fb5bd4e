/*
 * Shows a full-size dialog whose content is a Compose rename popup driven by a view model scoped
 * to this fragment. onCreateView builds the ComposeView, and onViewCreated collects the view
 * model's UI state. Two one-shot flags in that state trigger side effects: a confirmation snackbar
 * followed by dismissal, or a plain dismissal. Each flag is cleared in the view model before the
 * dialog closes.
 */
package com.soltezo.app.ui.orderInfo.rename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.soltezo.app.R
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.ui.compose.theme.RouteTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class RenameDialogFragment : Hilt_RenameDialogFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    private val viewModel: RenameViewModel by viewModels()

    @Composable
    fun FragmentContent() {
        RenamePopupMain(
            viewModel = viewModel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Disposes the composition when the view tree's lifecycle is destroyed, tying Compose
            // teardown to the fragment view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            id = View.NO_ID
            setContent {
                RouteTheme {
                    FragmentContent()
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = viewModel.uiState

        viewLifecycleOwner.addRepeatingJob {
            uiState.collect { uiState ->
                if (uiState.showOrderRenamedToast) {
                    // The keyboard is hidden before the snackbar appears, so it is not left open
                    // once the dialog closes.
                    view.hideSoftKeyboard()
                    // show the snackbar toast and reset the UiState after it is shown
                    val activity = requireActivity()
                    // The snackbar is anchored to the activity's content view rather than this
                    // dialog's view, so it stays visible after dismiss() removes the dialog.
                    val snackbar = Snackbar.make(
                        activity.findViewById<View>(android.R.id.content)!!,
                        getString(R.string.order_renamed),
                        Snackbar.LENGTH_SHORT
                    )
                    // Adds a check icon to the left of the snackbar text, padded by the
                    // spacing_medium dimension.
                    val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cds_check, 0, 0, 0)
                    textView.compoundDrawablePadding = activity.resources.getDimensionPixelOffset(R.dimen.spacing_medium)
                    snackbar.show()
                    // Clears the flag in the view model so that a later collection of the same
                    // state value does not show the snackbar again.
                    viewModel._uiState.update { it.copy(showOrderRenamedToast = false) }
                    dismiss()
                }

                // Handles closing without a snackbar. The flag is reset before dismiss() for the
                // same reason as the toast flag.
                if (uiState.shouldDismissPopup) {
                    viewModel._uiState.update { it.copy(shouldDismissPopup = false) }
                    dismiss()
                }
            }
        }
    }
}
