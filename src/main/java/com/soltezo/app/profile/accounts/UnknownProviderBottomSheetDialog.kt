/*
 * Shows a full-height bottom sheet that tells the user their email provider can't be used, either
 * temporarily (naming the provider) or not yet. onCreateView inflates the binding and passes the
 * view model to the layout as its handler. onViewCreated picks the wording from the arguments and
 * writes it into the view model's flows. The layout reads those flows. A close request goes to
 * handleClose, and this fragment observes the resulting event and pops the back stack.
 */
package com.soltezo.app.profile.accounts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.profile.accounts.databinding.FragmentWorkingOnMoreBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class UnknownProviderBottomSheetDialog : Hilt_UnknownProviderBottomSheetDialog() {

  override val screenViewedEvent: ScreenViewed = ScreenViewed.EMAIL_PROVIDER_NOT_AVAILABLE

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet's container view only exists once the dialog is shown, so the behavior is looked
    // up here rather than right after creation.
    dialog.setOnShowListener {
      val bottomSheet =
          (dialog as com.google.android.material.bottomsheet.BottomSheetDialog).findViewById<android.widget.FrameLayout>(
              com.soltezo.app.R.id.design_bottom_sheet,
          )
      // Throws if the dialog has no view with the bottom-sheet container id.
      val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet!!)

      isCancelable = true

      // Disable partial/collapsed state
      behavior.apply {
        // With collapsing skipped and dragging off, the sheet stays fully expanded and can't be
        // swiped to a partial height.
        skipCollapsed = true
        isDraggable = false
        state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
      }
    }
    return dialog
  }

  private var _binding: FragmentWorkingOnMoreBottomSheetBinding? = null
  private val viewModel: UnknownProviderViewModel by viewModels()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    _binding =
        FragmentWorkingOnMoreBottomSheetBinding.inflate(inflater, container, false).apply {
          // Tying the binding to the view lifecycle lets the layout observe the title and
          // description flows.
          lifecycleOwner = viewLifecycleOwner
          setHandler(viewModel)
        }
    return _binding!!.root
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val isTemporarilyNotSupported = arguments?.getBoolean("temporarilyNotSupported") ?: false
    // getInt gives 0 when the key is absent, and takeIf turns 0 or negatives into null; e.g. 0
    // becomes null and selects the generic wording.
    val providerName = arguments?.getInt("providerName")?.takeIf { it > 0 }

    val context = requireContext()

    // Both are required: temporarilyNotSupported true without a positive resource id still falls
    // through to the not-supported-yet text.
    if (isTemporarilyNotSupported && providerName != null) {
      viewModel._title.update {
        context.getString(
          R.string.temporarily_not_available_title,
          context.getString(providerName)
        )
      }
      viewModel._description.update {
        context.getString(R.string.we_are_working_on_it_description)
      }
    } else {
      viewModel._title.update {
        context.getString(R.string.dont_support_email_service_yet)
      }

      viewModel._description.update {
        context.getString(R.string.working_on_more_description)
      }
    }

    // Fires when handleClose posts an Event on navBack.
    viewModel.navBack.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().popBackStack()
    }
  }
}
