/*
 * Shows a bottom sheet telling the user that their email provider can't be connected yet, either
 * temporarily for a specific provider or in general. The fragment looks up the provider through
 * the current user's linked emails, matching the address passed as a navigation argument. It then
 * writes the title and description into the view model's state, which the data-bound layout
 * displays. Back presses, taps outside the sheet and the view model's exit event all lead to exit,
 * which may set a result for onboarding before popping the whole email connection graph.
 */
package com.soltezo.app.ui.emailConnection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.User
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.profile.accounts.databinding.FragmentWorkingOnMoreBottomSheetBinding
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class WorkingOnMoreBottomSheetDialog : Hilt_WorkingOnMoreBottomSheetDialog() {

    override val screenViewedEvent = ScreenViewed.EMAIL_PROVIDER_NOT_AVAILABLE

    private var _binding: FragmentWorkingOnMoreBottomSheetBinding? = null
    private val viewModel: WorkingOnMoreBottomSheetViewModel by viewModels()
    private val args: WorkingOnMoreBottomSheetDialogArgs by navArgs()

    /**
     * The show listener runs once the sheet view exists. It forces the sheet fully expanded and
     * turns off dragging and cancelling, so the user can only leave through the paths routed to
     * exit.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(sheet!!)
            isCancelable = false
            behaviour.skipCollapsed = true
            behaviour.isDraggable = false
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorkingOnMoreBottomSheetBinding.inflate(inflater, container, false)
        // Setting the view model as handler lets clicks in the layout reach it, and the lifecycle
        // owner lets the binding observe the title and description as they change.
        _binding!!.setHandler(viewModel)
        _binding!!.lifecycleOwner = viewLifecycleOwner
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.thanksButton.setText(getText(R.string.thanks))

        val context = requireContext()
        val emailAddress = args.emailAddress
        val currentUser: User? = viewModel.sessionManager.currentUser
        // the provider of the most recently linked email with this address
        val email: Email? = currentUser?.linkedEmails?.lastOrNull { it.address == emailAddress }
        val provider: EmailProvider? = email?.provider

        // The temporary wording needs both the flag and a provider that was found. For example, if
        // no linked email matches the address, the provider is null and the general text is shown
        // even when the flag is set.
        if (args.temporarilyNotSupported && provider != null) {
            viewModel._title.update {
                context.getString(
                    R.string.temporarily_not_available_title,
                    context.getString(provider.displayName)
                )
            }
            viewModel._description.update { context.getString(R.string.we_are_working_on_it_description) }
        } else {
            viewModel._title.update { context.getString(R.string.working_on_more_title) }
            viewModel._description.update { context.getString(R.string.working_on_more_description) }
        }

        // Both callbacks are tied to the view lifecycle, so they stop firing once the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { exit() }
        viewModel.exitNavigation.observeContentIfNotHandled(viewLifecycleOwner) { exit() }
    }

    override fun safelyHandleTapOutside() {
        // handle taps outside the sheet ourselves instead of cancelling the dialog
        dialog?.apply {
            // Turning off cancel-on-outside-touch means a tap on the touch_outside view runs exit
            // instead of dismissing the dialog, so onboarding still receives its result.
            setCanceledOnTouchOutside(false)
            window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener { exit() }
        }
    }

    fun exit() {
        // Only the onboarding source sets the "email_connected" result, with an empty value, on
        // the emailConnectionNavGraph entry; every other source just closes the flow.
        if (args.connectionSource == ConnectionSource.ONBOARDING) {
            findNavController().setResult(
                "email_connected",
                "",
                R.id.emailConnectionNavGraph
            )
        }
        // leave the email connection flow
        findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
    }
}
