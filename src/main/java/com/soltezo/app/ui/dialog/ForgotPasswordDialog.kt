/*
 * Collects an email address, allows sending only while it passes the validity check, and submits
 * it through a view model scoped to this dialog's nav graph entry. The binding lives from
 * onCreateView to onDestroyView. The email watcher and the bug-report sensitive-view registration
 * are added in onViewCreated and removed before the binding is cleared. When the request answers,
 * the dialog closes itself and confirms with a snackbar on the parent fragment's view, or a toast
 * if there is none.
 */
package com.soltezo.app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.DialogForgotPasswordBinding
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.extensions.matchParentWidth
import com.soltezo.app.extensions.snackbar
import com.soltezo.app.extensions.toast
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.onboarding.ForgotPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordDialog : Hilt_ForgotPasswordDialog() {

    @Inject
    lateinit var bugReportTool: BugReportTool

    private var _binding: DialogForgotPasswordBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    private var emailTextWatcher: TextWatcher? = null

    override val screenViewedEvent = ScreenViewed.FORGOT_PASSWORD

    // Scoped to this dialog's back stack entry in the nav graph
    private val viewModel: ForgotPasswordViewModel by hiltNavGraphViewModels(R.id.forgotPasswordDialog)

    /**
     * Runs only on a cancel, such as back or an outside touch, so closing the dialog after a
     * successful send records no cancel event.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.eventManager.track(TrackEvent.ForgotPassword(EventState.CANCELLED))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = DialogForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before _binding is set to null, because binding would throw after that.
        binding.emailEditText.removeTextChangedListener(emailTextWatcher)
        bugReportTool.removeSensitiveViews(binding.emailEditText)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        matchParentWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null text clears the error, while text such as "a@" sets the invalid_email message.
        // The send button follows the same validity check.
        emailTextWatcher = binding.emailEditText.doOnTextChanged { email, _, _, _ ->
            binding.emailTextInputLayout.error = if (email != null && !email.isValidEmail()) {
                context?.getString(R.string.invalid_email)
            } else {
                ""
            }
            binding.sendButton.isEnabled = email.toString().isValidEmail()
        }
        binding.sendButton.setOnClickListener {
            toggleLoading(true)
            val emailAddress = binding.emailEditText.text.toString()
            // The emitted value is ignored, so any emission counts as the request finishing.
            viewModel.handleForgotPasswordSubmitted(emailAddress).observe(viewLifecycleOwner) {
                toggleLoading(false)
                findNavController().popBackStack()
                val message = getString(R.string.reset_password_check_email_message)
                val parentView = parentFragment?.view
                if (parentView == null) {
                    context.toast(message)
                } else {
                    parentView.snackbar(message)
                }
            }
        }
        // A connectivity error only stops the spinner and leaves the dialog open.
        viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) {
            toggleLoading(false)
        }
        bugReportTool.addSensitiveViews(binding.emailEditText)
    }

    private fun toggleLoading(isVisible: Boolean) {
        if (isVisible) {
            binding.loadingIndicator.visible(true)
        } else {
            // Uses INVISIBLE rather than GONE, so the indicator keeps its space and the layout
            // does not shift.
            binding.loadingIndicator.visibility = View.INVISIBLE
        }
    }
}
