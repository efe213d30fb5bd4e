/*
 * Runs the email verification screen, where a code is entered across six one-character boxes. On
 * view creation it first checks whether the signed-in user already verified this address and, if
 * so, emits Back. It then wires the boxes so typed or pasted characters move forward and delete
 * steps back. Filling the sixth box sends the joined code through EmailVerificationViewModel.
 * MagicLinkVerificationViewModel supplies codes from a deep link or the clipboard, which setCode
 * spreads across the boxes. Back, Restart and other navigation all go through onboardingAction,
 * whose collector hands each value to setOnboardingAction.
 */
package com.soltezo.app.ui.onboarding

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnKeyListener
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentEmailVerificationBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.showSoftKeyboard
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.addEmails.MagicLinkVerificationViewModel
import com.soltezo.app.ui.profile.dev.DataSourceListOrVerificationResultObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailVerificationFragment : Hilt_EmailVerificationFragment() {
	override val screenViewedEvent = ScreenViewed.EMAIL_VERIFICATION
	override val showToolbar = true

	val emailVerificationViewModel by viewModels<EmailVerificationViewModel>()
	val magicLinkVerificationViewModel by viewModels<MagicLinkVerificationViewModel>()
	/**
	 * The email, deeplinkEmailId and deeplinkVerificationCode arguments are read throughout: for
	 * display, for resending, for submitting and for deep-link auto-fill.
	 */
	val args by navArgs<EmailVerificationFragmentArgs>()

	@Inject
	lateinit var bugReportTool: BugReportTool
	/**
	 * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
	 * window, so view listeners must not touch it after the view is destroyed.
	 */
	var _binding: FragmentEmailVerificationBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FragmentEmailVerificationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// This must run before _binding is cleared, because binding would throw afterwards; it
		// pairs with addSensitiveViews at the end of onViewCreated.
		bugReportTool.removeSensitiveViews(binding.emailTextView)
		_binding = null
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, so a code copied in another app is noticed when the user comes
		// back; the result arrives through hideCopySuggestion below.
		magicLinkVerificationViewModel.checkClipboard(context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Leave the screen right away if this address is already verified
		val email = args.email
		// The check runs synchronously between show and hide. Setup below still continues after
		// Back is emitted, so the views are wired even when the screen is about to close.
		with(emailVerificationViewModel) {
			loadingIndicator.show()
			val currentUser = sessionManager.currentUser
			if (currentUser != null && !devOptions.simulateEmailVerification &&
				currentUser.didFinishEmailVerification(email)
			) {
				eventManager.track(TrackEvent.EmailVerificationDismissed)
				_onboardingAction.tryEmit(OnboardingAction.Back)
			}
			loadingIndicator.hide()
		}

		binding.emailTextView.text = args.email

		// Each click starts a new observation of the resend result, and a toast is shown for every
		// Boolean it delivers.
		binding.resendButton.setOnClickListener {
			emailVerificationViewModel.resendCode(args.email).observe(viewLifecycleOwner) {
				val message = if (it) "Verification Email Resent." else "Resend Failed."
				context.toast(message)
			}
		}

		val code1EditText = binding.code1EditText
		val code2EditText = binding.code2EditText
		val code3EditText = binding.code3EditText
		val code4EditText = binding.code4EditText
		val code5EditText = binding.code5EditText
		val code6EditText = binding.code6EditText

		// The hasFocus flag is ignored, so this fires on both gaining and losing focus; a filled
		// first box pushes focus on to the second.
		code1EditText.onFocusChangeListener = OnFocusChangeListener { _, _ ->
			if (!code1EditText.text.isNullOrEmpty()) {
				code2EditText.requestFocus()
			}
		}
		code1EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) return

				// A multi-character input keeps its first character and passes the rest on, which
				// cascades through the boxes. Pasting "123456" here leaves "1" in box 1 and sends
				// "23456" to box 2, which keeps "2" and passes "3456", and so on until box 6
				// receives "6" and submits. The setText call re-enters this watcher with one
				// character, which then moves focus forward.
				if (s.length > 1) {
					code1EditText.setText(s.subSequence(0, 1).toString())
					code2EditText.setText(s.subSequence(1, s.length).toString())
				} else if (s.length == 1) {
					code2EditText.requestFocus()
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})

		// Keeps the cursor at the first empty slot: a filled box forwards focus, and an empty box
		// whose predecessor is also empty sends focus back. Tapping box 4 while boxes 2 to 4 are
		// empty walks focus back to box 2.
		code2EditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			if (!code2EditText.text.isNullOrEmpty()) {
				code3EditText.requestFocus()
			} else if (code1EditText.text.isNullOrEmpty()) {
				code1EditText.requestFocus()
			}
		}
		code2EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) return

				if (s.length > 1) {
					code2EditText.setText(s.subSequence(0, 1).toString())
					code3EditText.setText(s.subSequence(1, s.length).toString())
				} else if (s.length == 1) {
					code3EditText.requestFocus()
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		// DEL is handled only on key-up. If this box is already empty, the previous box is cleared
		// and focused. Every DEL key-up is consumed, while key-down returns false so the normal
		// character deletion still happens.
		code2EditText.setOnKeyListener(OnKeyListener { view, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
				if (code2EditText.text.isNullOrEmpty()) {
					code1EditText.setText("")
					code1EditText.requestFocus()
				}
				return@OnKeyListener true
			}

			false
		})

		code3EditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			if (!code3EditText.text.isNullOrEmpty()) {
				code4EditText.requestFocus()
			} else if (code2EditText.text.isNullOrEmpty()) {
				code2EditText.requestFocus()
			}
		}
		code3EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) return

				if (s.length > 1) {
					code3EditText.setText(s.subSequence(0, 1).toString())
					code4EditText.setText(s.subSequence(1, s.length).toString())
				} else if (s.length == 1) {
					code4EditText.requestFocus()
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		code3EditText.setOnKeyListener(OnKeyListener { view, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
				if (code3EditText.text.isNullOrEmpty()) {
					code2EditText.setText("")
					code2EditText.requestFocus()
				}
				return@OnKeyListener true
			}

			false
		})

		code4EditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			if (!code4EditText.text.isNullOrEmpty()) {
				code5EditText.requestFocus()
			} else if (code3EditText.text.isNullOrEmpty()) {
				code3EditText.requestFocus()
			}
		}
		code4EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) return

				if (s.length > 1) {
					code4EditText.setText(s.subSequence(0, 1).toString())
					code5EditText.setText(s.subSequence(1, s.length).toString())
				} else if (s.length == 1) {
					code5EditText.requestFocus()
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		code4EditText.setOnKeyListener(OnKeyListener { view, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
				if (code4EditText.text.isNullOrEmpty()) {
					code3EditText.setText("")
					code3EditText.requestFocus()
				}
				return@OnKeyListener true
			}

			false
		})

		code5EditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			if (!code5EditText.text.isNullOrEmpty()) {
				code6EditText.requestFocus()
			} else if (code4EditText.text.isNullOrEmpty()) {
				code4EditText.requestFocus()
			}
		}
		code5EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) return

				if (s.length > 1) {
					code5EditText.setText(s.subSequence(0, 1).toString())
					code6EditText.setText(s.subSequence(1, s.length).toString())
				} else if (s.length == 1) {
					code6EditText.requestFocus()
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		code5EditText.setOnKeyListener(OnKeyListener { view, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
				if (code5EditText.text.isNullOrEmpty()) {
					code4EditText.setText("")
					code4EditText.requestFocus()
				}
				return@OnKeyListener true
			}

			false
		})

		// The last box has no forward neighbour, so it only redirects focus back when box 5 is
		// empty.
		code6EditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			if (code5EditText.text.isNullOrEmpty()) {
				code5EditText.requestFocus()
			}
		}
		code6EditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s.isNullOrEmpty()) return

				// Extra characters beyond the sixth are dropped. Box 6 receiving "67" keeps "6"
				// with the cursor after it, and that setText re-enters this watcher with one
				// character, which then submits.
				if (s.length > 1) {
					code6EditText.setText(s.subSequence(0, 1).toString())
					code6EditText.setSelection(1)
					return
				}

				if (!s.isNullOrEmpty()) {
					// The boxes are disabled before submitting, so the code cannot change while
					// verification is in flight. The code getter is read now, so boxes 1 to 5 must
					// already be filled.
					changeTextFieldsEnabled(false)
					emailVerificationViewModel.handleVerificationCodeEntered(
						code,
						args.email,
						args.deeplinkEmailId,
						magicLinkVerificationViewModel.deeplinkEmailId.isNotBlank()
					).observe(viewLifecycleOwner, DataSourceListOrVerificationResultObserver(1, this@EmailVerificationFragment))
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		code6EditText.setOnKeyListener(OnKeyListener { view, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
				if (code6EditText.text.isNullOrEmpty()) {
					code5EditText.setText("")
					code5EditText.requestFocus()
				}
				return@OnKeyListener true
			}

			false
		})
		// The keyboard opens on the first box, which is where the focus rules above send the user
		// to begin.
		code1EditText.showSoftKeyboard()

		binding.verificationCodePasteSuggestionButton.setOnClickListener {
			// The clipboard code is spread by setCode, which ignores anything shorter than six
			// characters.
			setCode(magicLinkVerificationViewModel.copiedCode)
		}
		// continueDeeplinking delivers the result; on true, the deep-link code is filled in and,
		// through box 6's watcher, submitted.
		magicLinkVerificationViewModel.checkForMagicLinkDeeplinking(
			args.deeplinkVerificationCode,
			args.deeplinkEmailId,
		)
		magicLinkVerificationViewModel.continueDeeplinking.observeContentIfNotHandled(viewLifecycleOwner) {
			if (it) {
				setCode(args.deeplinkVerificationCode)
			}
		}
		// When the suggestion is shown, its label embeds the copied code; gone(hide) hides the
		// button whenever hide is true.
		magicLinkVerificationViewModel.hideCopySuggestion.observeContentIfNotHandled(viewLifecycleOwner) { hide ->
			if (!hide) {
				binding.verificationCodePasteSuggestionButton.text = requireContext().getString(
					R.string.paste_code,
					magicLinkVerificationViewModel.copiedCode,
				)
			}
			binding.verificationCodePasteSuggestionButton.gone(hide)
		}

		val onboardingAction = emailVerificationViewModel.onboardingAction
		// The collector runs with the view lifecycle, so the back callback and the close menu item
		// below only take effect through this collection.
		viewLifecycleOwner.addRepeatingJob {
			onboardingAction.collect {
				setOnboardingAction(it)
			}
		}
		// Overrides default back navigation, so leaving the screen always goes through the Back
		// action.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			emailVerificationViewModel._onboardingAction.tryEmit(OnboardingAction.Back)
		}
		requireActivity().addMenuProvider(object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.menu_close, menu)
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				// The close item restarts onboarding rather than stepping back; any other item is
				// left unhandled by returning false.
				return if (menuItem.itemId == R.id.closeButton) {
					emailVerificationViewModel._onboardingAction.tryEmit(OnboardingAction.Restart)
					true
				} else {
					false
				}
			}
		}, viewLifecycleOwner)
		bugReportTool.addSensitiveViews(binding.emailTextView)
	}

	/**
	 * Only the disabling path is called in this class.
	 */
	fun changeTextFieldsEnabled(enabled: Boolean) {
		binding.code1EditText.isEnabled = enabled
		binding.code2EditText.isEnabled = enabled
		binding.code3EditText.isEnabled = enabled
		binding.code4EditText.isEnabled = enabled
		binding.code5EditText.isEnabled = enabled
		binding.code6EditText.isEnabled = enabled
	}

	/**
	 * Concatenates the six boxes in order; an empty box adds nothing, so a partial entry yields a
	 * shorter string.
	 */
	internal val code: String
		get() {
			return "${binding.code1EditText.text}${binding.code2EditText.text}${binding.code3EditText.text}${binding.code4EditText.text}${binding.code5EditText.text}${binding.code6EditText.text}"
		}

	/**
	 * Inputs shorter than six characters are ignored, and characters after the sixth are unused.
	 * Box 6 is set last, so when its watcher submits, the code getter already sees all six
	 * characters.
	 */
	fun setCode(code: String) {
		if (code.length < 6) return

		binding.code1EditText.setText("${code[0]}")
		binding.code2EditText.setText("${code[1]}")
		binding.code3EditText.setText("${code[2]}")
		binding.code4EditText.setText("${code[3]}")
		binding.code5EditText.setText("${code[4]}")
		binding.code6EditText.setText("${code[5]}")
	}
}
