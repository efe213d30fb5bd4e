/*
 * Runs the email signup form screen. The form is prefilled from navigation arguments, and each of
 * the four fields is checked as the user types, which sets its error text and re-evaluates whether
 * the submit button is enabled. Submit, sign-in, close and back all go through the view model.
 * Actions collected from its flows are handed to setOnboardingAction, after the keyboard is hidden
 * and, on the email path, after an optional prompt to open an email app. The binding exists only
 * between onCreateView and onDestroyView, and the name and email fields are registered with the
 * bug-report tool for exactly that span.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.extensions.isValidPassword
import com.soltezo.app.extensions.setSingleClickListener
import com.soltezo.app.extensions.showSoftKeyboard
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignupFormFragment : Hilt_SignupFormFragment() {
    /**
     * Scoped to this fragment. It supplies the flows collected in onViewCreated and the
     * _onboardingAction flow that the click, menu and back handlers emit into directly.
     */
    val viewModel: SignupFormViewModel by viewModels()

    @Inject
    lateinit var bugReportTool: BugReportTool

    override val showToolbar: Boolean = true
    override val liftOnScrollTargetViewId: Int = R.id.signupScrollView
    override val shouldHideInBackground = true
    override val screenViewedEvent: ScreenViewed? get() = null

    private val args by navArgs<SignupFormFragmentArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view hierarchy; read it through binding.
     */
    private var _binding: FragmentSignupFormBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentSignupFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before _binding is cleared, because binding throws once it is null. It undoes the
        // same three-view registration made at the end of onViewCreated.
        bugReportTool.removeSensitiveViews(
            binding.firstNameEditText,
            binding.lastNameEditText,
            binding.emailEditText
        )

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // screenViewedEvent returns null, so the screen view is tracked here instead, once on
        // every resume, including when returning from another screen.
        viewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.SIGNUP_FORM))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Password errors show as text only, with no error icon in the layout.
        binding.passwordTextInputLayout.setErrorIconDrawable(null)

        // Hidden when the navigation arguments say the sign-in prompt is unavailable.
        binding.signInOption.gone(gone = !args.isSignInPromptAvailable)

        // The prefill happens before any TextWatcher is attached, so prefilled values raise no
        // error text. The explicit updateSubmitButtonEnabled call is what reflects them on the
        // button.
        binding.firstNameEditText.setText(args.firstName)
        binding.lastNameEditText.setText(args.lastName)
        binding.emailEditText.setText(args.email)
        binding.passwordEditText.setText(args.password)
        updateSubmitButtonEnabled()

        binding.firstNameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Empty text gives invalid_name. A trimmed length of 30 or more gives the
                // character-limit message with 30, so 31 letters show it and 29 do not. Anything
                // else clears the error with an empty string. Three spaces are not empty and trim
                // to length 0, so they show no error.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.firstNameTextInputLayout.error =
                        if (s.isNullOrEmpty()) {
                            getString(R.string.invalid_name)
                        } else if (s.toString().trim().length >= 30) {
                            getString(R.string.character_limit_message, getString(R.string.first_name), 30)
                        } else {
                            ""
                        }
                    updateSubmitButtonEnabled()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { textWatcher ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    // Removes this watcher when the view lifecycle is destroyed and then
                    // unregisters the observer. Each recreated view therefore starts with only its
                    // own four watchers.
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.firstNameEditText.removeTextChangedListener(textWatcher)
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        )

        // The keyboard opens on the first-name field only when there is no sign-in option to show
        // first.
        if (!args.isSignInPromptAvailable) {
            showSoftKeyboard(binding.firstNameEditText)
        }

        binding.lastNameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.lastNameTextInputLayout.error =
                        if (s.isNullOrEmpty()) {
                            getString(R.string.invalid_name)
                        } else {
                            ""
                        }
                    updateSubmitButtonEnabled()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { textWatcher ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.lastNameEditText.removeTextChangedListener(textWatcher)
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        )

        binding.emailEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.emailTextInputLayout.error =
                        if (s != null && !s.trim().isValidEmail()) {
                            getString(R.string.invalid_email)
                        } else {
                            ""
                        }
                    updateSubmitButtonEnabled()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { textWatcher ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.emailEditText.removeTextChangedListener(textWatcher)
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        )

        binding.passwordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.passwordTextInputLayout.error =
                        if (s != null && !s.isValidPassword()) {
                            getString(R.string.password_invalid_message)
                        } else {
                            ""
                        }
                    updateSubmitButtonEnabled()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { textWatcher ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.passwordEditText.removeTextChangedListener(textWatcher)
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        )

        binding.submitButton.setSingleClickListener {
            // The email is sent untrimmed under emailBeforeTrim, while the sign-in path below
            // trims it itself before emitting.
            val email = binding.emailEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            val firstName = binding.firstNameEditText.text.toString()
            val lastName = binding.lastNameEditText.text.toString()
            viewModel.handleSignupClick(
                emailBeforeTrim = email,
                password = password,
                firstName = firstName,
                lastName = lastName
            )
            true
        }

        binding.signInOption.setSingleClickListener {
            val email = binding.emailEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            val firstName = binding.firstNameEditText.text.toString()
            val lastName = binding.lastNameEditText.text.toString()
            // Emits straight into the view model's action flow rather than calling a view-model
            // method. The typed values are carried into the sign-in flow, with the email trimmed.
            viewModel._onboardingAction.tryEmit(
                OnboardingAction.SignUpFormComplete.LaunchSignIn(
                    firstName,
                    lastName,
                    email.trim(),
                    password
                )
            )
            true
        }

        viewLifecycleOwner.addRepeatingJob {
            // For each action, an intent is built for the email-app category. If no activity
            // resolves, the action proceeds at once. Otherwise a popup is tracked and shown, and
            // both of its buttons still proceed with the action.
            viewModel.navigationWithEmailPopup.collect { onboardingAction ->
                val openMailPopupAction = {
                    hideSoftKeyboard(view)
                    setOnboardingAction(action = onboardingAction)
                }
                val emailAppsIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Only offer to open an email app when one is installed
                val noMailAppsAvailable = requireContext().packageManager
                    .queryIntentActivities(emailAppsIntent, 0)
                    .isEmpty()

                if (noMailAppsAvailable) {
                    openMailPopupAction()
                } else {
                    viewModel.addEmailMonitor.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.OPEN_EMAIL_POPUP))
                    cdsConfirmationPopup(
                        title = getString(R.string.open_email_prompt_title),
                        positiveButton = CdsPopupButton(getString(R.string.open_email_app)) {
                            viewModel.addEmailMonitor.eventManager.track(
                                TrackEvent.Tapped(
                                    TappedAction.OPEN_EMAIL_POPUP_YES
                                )
                            )
                            // The email app is launched first, and the onboarding action still
                            // runs afterwards.
                            startActivity(emailAppsIntent)
                            openMailPopupAction()
                        },
                        negativeButton = CdsPopupButton(getString(R.string.no_thanks_lowercase)) {
                            viewModel.addEmailMonitor.eventManager.track(TrackEvent.Tapped(TappedAction.OPEN_EMAIL_POPUP_NO))
                            openMailPopupAction()
                        }
                    )
                }
            }
        }

        // Recomputes the button state from the current field contents whenever the view model
        // signals it, for example to re-enable the button after a submit.
        viewModel.resetSignUpButtonListener.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { updateSubmitButtonEnabled() }

        // Bound to viewLifecycleOwner, so the close menu is removed when this view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_close, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem) =
                if (menuItem.itemId == R.id.closeButton) {
                    // Close is tracked as a cancelled email signup before the Restart action is
                    // emitted. Returning true consumes the click, and other item ids return false
                    // so they fall through.
                    viewModel.onboardingMonitoring.trackSignInUpCompleted(
                        OnboardingScreenName.SIGN_UP_FORM,
                        EventProvider.EMAIL,
                        EventState.CANCELLED
                    )
                    viewModel._onboardingAction.tryEmit(OnboardingAction.Restart)
                    true
                } else {
                    false
                }
        }, viewLifecycleOwner)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.onboardingAction.collect {
                hideSoftKeyboard(view)
                setOnboardingAction(action = it)
            }
        }

        // Bound to the view lifecycle, this replaces the default back behaviour with a
        // cancelled-signup event followed by the Back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                OnboardingScreenName.SIGN_UP_FORM,
                EventProvider.EMAIL,
                EventState.CANCELLED
            )
            viewModel._onboardingAction.tryEmit(OnboardingAction.Back)
        }

        // Done last, after the fields are prefilled. Paired with removeSensitiveViews in
        // onDestroyView.
        bugReportTool.addSensitiveViews(
            binding.firstNameEditText,
            binding.lastNameEditText,
            binding.emailEditText
        )
    }

    /**
     * Enabled only if both names are non-empty, the trimmed email is valid, and the untrimmed
     * password is valid. Names are not trimmed here, so a last name of a single space counts as
     * filled, while an empty first name disables the button whatever else is entered.
     */
    fun updateSubmitButtonEnabled() {
        binding.submitButton.isEnabled =
            binding.firstNameEditText.text.toString().isNotEmpty() &&
            binding.lastNameEditText.text.toString().isNotEmpty() &&
            binding.emailEditText.text.toString().trim().isValidEmail() &&
            binding.passwordEditText.text.toString().isValidPassword()
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSignupFormBinding
        get() = _binding!!
}
