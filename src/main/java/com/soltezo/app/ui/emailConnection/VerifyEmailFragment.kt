/*
 * Runs the screen where the user types, pastes or deep-links a six-character email verification
 * code and sends it for checking. Six single-character fields pass focus and extra characters
 * forward to each other, so a burst of input spreads across them. Any text landing in the sixth
 * field locks the fields and hands the joined code to VerifyEmailViewModel. One-shot events from
 * that view model then navigate onward, leave the flow, or clear the fields for another try.
 * MagicLinkVerificationViewModel supplies deep-linked and clipboard codes, which setCode writes
 * into the fields.
 */
package com.soltezo.app.ui.emailConnection

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionLocations
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentVerifyEmailBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.extensions.showSoftKeyboard
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.addEmails.MagicLinkVerificationViewModel
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen with six text fields to enter the code received via email
 * to verify the ownership of the email.
 */
@AndroidEntryPoint
class VerifyEmailFragment : Hilt_VerifyEmailFragment() {

  @Inject lateinit var bugReportTool: BugReportTool

  override val screenViewedEvent: ScreenViewed = ScreenViewed.ENTER_VERIFICATION_CODE

  private val verifyEmailViewModel: VerifyEmailViewModel by viewModels()
  private val magicLinkVerificationViewModel: MagicLinkVerificationViewModel by viewModels()
  private val args: VerifyEmailFragmentArgs by navArgs()

  private var _binding: FragmentVerifyEmailBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView nulls the backing field, so use it
   * only while the view exists.
   */
  private val binding get() = _binding!!

  // Wires a code field that sits between a previous and a next field
  private fun EditText.middleCode(
    previousEditText: EditText,
    nextEditText: EditText,
  ) {
    // The listener ignores whether focus was gained or lost. A filled field sends focus on, and an
    // empty field whose previous field is also empty sends it back, so focus never sits beyond a
    // gap.
    setOnFocusChangeListener { _, _ ->
      if (text.isNotEmpty()) {
        nextEditText.requestFocus()
      } else if (previousEditText.text.isEmpty()) {
        previousEditText.requestFocus()
      }
    }
    doOnTextChanged { text, _, _, _ ->
      if (text != null) {
        // Keeps the first character here and pushes the rest into the next field, whose own
        // listener repeats this. Typing "3456" into field 3 leaves "3" there and moves "456" to
        // field 4.
        if (text.length > 1) {
          setText(text.subSequence(0, 1).toString())
          nextEditText.setText(text.subSequence(1, text.length).toString())
        } else if (text.length == 1) {
          nextEditText.requestFocus()
        }
      }
    }

    // Handles only the release of delete. On an empty field it clears the previous field and moves
    // back, so one press erases across fields. Returning false for key-down keeps normal deletion
    // within this field.
    setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
        if (text.isEmpty()) {
          previousEditText.setText("")
          previousEditText.requestFocus()
        }

        true
      } else {
        false
      }
    }
  }

  private fun changeTextFieldsEnabled(enabled: Boolean) {
    binding.verifyCode1EditText.isEnabled = enabled
    binding.verifyCode2EditText.isEnabled = enabled
    binding.verifyCode3EditText.isEnabled = enabled
    binding.verifyCode4EditText.isEnabled = enabled
    binding.verifyCode5EditText.isEnabled = enabled
    binding.verifyCode6EditText.isEnabled = enabled
  }

  /**
   * Also re-enables the fields, which the sixth field's listener disables before submitting.
   */
  private fun clearCode() {
    binding.verifyCode1EditText.text?.clear()
    binding.verifyCode2EditText.text?.clear()
    binding.verifyCode3EditText.text?.clear()
    binding.verifyCode4EditText.text?.clear()
    binding.verifyCode5EditText.text?.clear()
    binding.verifyCode6EditText.text?.clear()

    changeTextFieldsEnabled(true)
    binding.verifyCode5EditText.requestFocus()
  }

  /**
   * Joins the fields in order, so "1","2","3","4","5","6" gives "123456". Empty fields add
   * nothing, giving a shorter string.
   */
  private fun getCode(): String =
    binding.run {
      verifyCode1EditText.text.toString() +
        verifyCode2EditText.text.toString() +
        verifyCode3EditText.text.toString() +
        verifyCode4EditText.text.toString() +
        verifyCode5EditText.text.toString() +
        verifyCode6EditText.text.toString()
    }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Runs before the binding is nulled, because reading binding afterwards would throw.
    bugReportTool.removeSensitiveViews(binding.emailWithVerificationCodeTextView)
    _binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Checks the clipboard on each resume, so a code copied from the email app while away can be
    // offered as a paste suggestion.
    magicLinkVerificationViewModel.checkClipboard(context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Pass the onboarding option back as a navigation result
    findNavController().setResult("open_variable_onboarding", args.openVariableOnboarding.name, null)

    // With no email argument, the email is looked up from the deep-link id. A failed lookup gives
    // "", which hides both email text views.
    val email =
      args.email.ifBlank {
        verifyEmailViewModel.getEmailFromId(args.deeplinkEmailId) ?: ""
      }
    binding.enterCodeTextView.gone(email.isBlank())
    binding.emailWithVerificationCodeTextView.gone(email.isBlank())
    if (email.isNotBlank()) binding.emailWithVerificationCodeTextView.text = email

    binding.verifyEmailBackButton.setOnClickListener {
      // Records the back tap with this screen's location before leaving.
      verifyEmailViewModel.monitor.backEvent(ConnectionLocations.ENTER_VERIFICATION_CODE)

      view.hideSoftKeyboard()
      findNavController().popBackStack()
    }

    val v1: EditText = binding.verifyCode1EditText
    val v2: EditText = binding.verifyCode2EditText
    val v3: EditText = binding.verifyCode3EditText
    val v4: EditText = binding.verifyCode4EditText
    val v5: EditText = binding.verifyCode5EditText
    val v6: EditText = binding.verifyCode6EditText

    // The first field has no previous one, so it only moves focus forward.
    v1.setOnFocusChangeListener { _, _ ->
      if (v1.text.isNotEmpty()) {
        v2.requestFocus()
      }
    }
    // Pasting "123456" here leaves "1" and passes "23456" on through the chain until field 6
    // receives "6" and submits.
    v1.doOnTextChanged { text, _, _, _ ->
      if (text != null) {
        if (text.length > 1) {
          v1.setText(text.subSequence(0, 1).toString())
          v2.setText(text.subSequence(1, text.length).toString())
        } else if (text.length == 1) {
          v2.requestFocus()
        }
      }
    }

    v2.middleCode(v1, v3)
    v3.middleCode(v2, v4)
    v4.middleCode(v3, v5)
    v5.middleCode(v4, v6)

    // Focus on the last field is sent back while the fifth is still empty.
    v6.setOnFocusChangeListener { _, _ ->
      if (v5.text.isEmpty()) {
        v5.requestFocus()
      }
    }
    // Any non-empty text in the last field submits. Extra characters are cut to one, with the
    // cursor placed after it.
    v6.doOnTextChanged { text, _, _, _ ->
      if (text != null && text.isNotEmpty()) {
        if (text.length > 1) {
          v6.setText(text.subSequence(0, 1).toString())
          v6.setSelection(1)
        }

        if (text.isNotEmpty()) {
          // Fields stay disabled until clearCode runs after an invalid code or a clear event.
          changeTextFieldsEnabled(false)

          val validatedEmail =
            args.email.ifBlank {
              verifyEmailViewModel.getEmailFromId(args.deeplinkEmailId) ?: ""
            }
          val verificationCode = getCode()
          val emailId = args.deeplinkEmailId
          // True when the magic-link view model holds a non-blank deep-link email id.
          val viaDeeplink = magicLinkVerificationViewModel.deeplinkEmailId.isNotBlank()
          val successSource = args.successSource

          verifyEmailViewModel.handleVerificationCodeEntered(
              verificationCode,
              validatedEmail,
              emailId,
              viaDeeplink,
              successSource,
          )
        }
      }
    }
    // Same delete handling as the middle fields, except there is no next field.
    v6.setOnKeyListener { _, keyCode, event ->
      when (keyCode) {
        KeyEvent.KEYCODE_DEL -> {
          when (event.action) {
            KeyEvent.ACTION_UP -> {
              if (v6.text.isEmpty()) {
                v5.setText("")
                v5.requestFocus()
              }
              true
            }
            else -> false
          }
        }
        else -> false
      }
    }

    // Opens the keyboard on the first field so typing can start at once.
    binding.verifyCode1EditText.showSoftKeyboard()

    binding.verificationCodePasteSuggestionButton.setOnClickListener {
      // Fills the fields with the clipboard code found in onResume.
      setCode(magicLinkVerificationViewModel.copiedCode)
    }

    val connectionSource = args.connectionSource
    val openVariableOnboarding = args.openVariableOnboarding
    // Passes the resolved email, which may be "", along with the source and onboarding option.
    verifyEmailViewModel.setEmail(email, connectionSource, openVariableOnboarding)

    verifyEmailViewModel.exitFlow.observeContentIfNotHandled(viewLifecycleOwner) {
      view.hideSoftKeyboard()
      // Pops inclusively up to the email connection graph, which removes the whole flow from the
      // back stack.
      findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
    }

    verifyEmailViewModel.codeValid.observeContentIfNotHandled(viewLifecycleOwner) { navDirection ->
      context.toast("Verification successful")
      view.hideSoftKeyboard()
      findNavController().navigateSafe(navDirection)
    }

    verifyEmailViewModel.codeInvalid.observeContentIfNotHandled(viewLifecycleOwner) {
      // Reads the entered code for the message before clearCode empties the fields.
      context.toast("${getText(R.string.invalid_code)} ${getCode()}")
      clearCode()
    }

    verifyEmailViewModel.clearCode.observeContentIfNotHandled(viewLifecycleOwner) { clearCode() }

    /*
     * Magic Link verification deep linking
     */
    magicLinkVerificationViewModel.checkForMagicLinkDeeplinking(
        args.deeplinkVerificationCode,
        args.deeplinkEmailId,
    )

    // setCode fills field 6 last, so a deep-linked code submits itself through the last field's
    // listener.
    magicLinkVerificationViewModel.continueDeeplinking.observeContentIfNotHandled(viewLifecycleOwner) { continueDeeplinkingNow ->
      if (continueDeeplinkingNow) {
        setCode(args.deeplinkVerificationCode)
      }
    }

    magicLinkVerificationViewModel.hideCopySuggestion.observeContentIfNotHandled(viewLifecycleOwner) { hideSuggestion ->
      if (!hideSuggestion) {
        // Sets the label only when the button will be shown, naming the copied code.
        val actionText = requireContext().getString(R.string.paste_code, magicLinkVerificationViewModel.copiedCode)
        binding.verificationCodePasteSuggestionButton.text = actionText
      }
      binding.verificationCodePasteSuggestionButton.gone(hideSuggestion)
    }

    bugReportTool.addSensitiveViews(binding.emailWithVerificationCodeTextView)
  }

  private fun setCode(code: String) {
    // Codes shorter than six characters are ignored. Longer ones use only their first six.
    if (code.length >= 6) {
      binding.verifyCode1EditText.setText(code[0].toString())
      binding.verifyCode2EditText.setText(code[1].toString())
      binding.verifyCode3EditText.setText(code[2].toString())
      binding.verifyCode4EditText.setText(code[3].toString())
      binding.verifyCode5EditText.setText(code[4].toString())
      binding.verifyCode6EditText.setText(code[5].toString())
    }
  }
}
