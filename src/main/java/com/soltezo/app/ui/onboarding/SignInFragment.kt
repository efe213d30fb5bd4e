/*
 * Runs the sign-in screen. It inflates a data-bound layout and sends email and password edits,
 * plus the email button tap, to SignInViewModel. Provider requests the view model emits are turned
 * into launches: Google and Yahoo go through activity-result launchers whose results return to the
 * view model's connection use cases, while Microsoft runs its connection use case directly against
 * the activity. Navigation, pop-back and onboarding actions flow from the view model into the
 * navigation controller and setOnboardingAction. Listeners, the lifecycle observer and bug-report
 * sensitive views are attached in onViewCreated and detached in onDestroyView before the binding
 * is cleared.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentSignInBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A Fragment that embeds the Sign in UI.
 */
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {
    /**
     * Holds the email and password fields as sensitive views only while the view exists; they are
     * registered at the end of onViewCreated and removed in onDestroyView.
     */
    @Inject
    lateinit var bugReportTool: BugReportTool

    override val screenViewedEvent = ScreenViewed.SIGN_IN

    /**
     * Null outside the view's lifetime; the focus listeners read this field directly so a late
     * callback finds null instead of hitting the throwing getter.
     */
    private var _binding: FragmentSignInBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so it outlives view recreation; it is also added as a lifecycle
     * observer in onViewCreated and removed in onDestroyView.
     */
    val viewModel: SignInViewModel by viewModels()

    override val shouldHideInBackground: Boolean = true

    /**
     * Both watchers are kept so onDestroyView can remove exactly the listeners that onViewCreated
     * added.
     */
    private var emailTextWatcher: TextWatcher? = null
    private var passwordTextWatcher: TextWatcher? = null

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. The result goes to gmailConnectionUseCase; a non-null sign-in
     * result is passed to handleGoogleSignInResult and a null one is dropped, while errors go to
     * handleResultNotOkay tagged GOOGLE.
     */
    private val gmailPermissionsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        viewModel.gmailConnectionUseCase(
            owner = this@SignInFragment,
            result = result,
            successSource = viewModel.emailSuccessSource,
            onGoogleSignInResult = {
                it?.let(viewModel::handleGoogleSignInResult)
            },
            onError = { isCancelledByUser, error -> viewModel.handleResultNotOkay(isCancelledByUser, error, EventProvider.GOOGLE) },
        )
    }

    /**
     * Token data goes to handleYahooSuccess and Yahoo errors go to handleResultNotOkay. A route
     * auth error is handled here: its text is the code, then the exception message, falling back
     * to the app error message (for example "code - message"). That text is logged as FAILED in
     * both the sign-in and completed events, then shown as a dialog, and the
     * onboarding-in-progress flag is cleared.
     */
    private val yahooOAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.yahooConnectionUseCase(
                owner = this,
                result = result,
                successSource = viewModel.emailSuccessSource,
                onTokenResponse = { data ->
                    viewModel.handleYahooSuccess(data)
                },
                onYahooError = { isCancelledByUser, error ->
                    viewModel.handleResultNotOkay(isCancelledByUser, error, EventProvider.YAHOO)
                },
                onRouteAuthError = { error ->
                    val errorMessage = "${error.code} - ${error.exception?.message ?: error.appError?.message}"

                    viewModel.onboardingMonitoring.trackSignIn(
                        state = EventState.FAILED,
                        provider = EventProvider.YAHOO,
                        errorDesc = errorMessage,
                    )

                    viewModel.onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.SIGN_IN,
                        provider = EventProvider.YAHOO,
                        status = EventState.FAILED,
                        errorDesc = errorMessage,
                    )

                    error.show(showDialog = true)
                    viewModel.sessionManager.setOnboardingInProgress(false)
                },
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)

        // The layout reads the view model directly; using viewLifecycleOwner ties the binding's
        // observers to the view, not to the longer-lived fragment.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Cleanup must run before _binding is nulled, because the binding getter throws once it is
     * null.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.emailEditText.removeTextChangedListener(emailTextWatcher)
        binding.passwordEditText.removeTextChangedListener(passwordTextWatcher)

        bugReportTool.removeSensitiveViews(
            binding.emailEditText,
            binding.passwordEditText,
        )

        _binding = null
        // Pairs with the addObserver call in onViewCreated, so each created view adds the view
        // model once and removes it once.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)

        // Focusing either field reveals the email sign-in button; the safe calls on _binding make
        // a callback after view destruction do nothing.
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this@SignInFragment._binding?.emailSignInButton?.visible(true)
            }
        }

        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this@SignInFragment._binding?.emailSignInButton?.visible(true)
            }
        }

        // Each edit sends the full email and password pair. For example, typing "a" into email
        // while the password holds "pw" calls onEmailOrPasswordChanged("a", "pw").
        emailTextWatcher =
            binding.emailEditText.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { text, _, _, _ ->
                    viewModel.onEmailOrPasswordChanged(
                        "$text",
                        "${binding.passwordEditText.text}",
                    )
                },
                afterTextChanged = { },
            )

        /**
         * Sets a [TextWatcher] for the password text field to monitor changes.
         * When the text is modified, the [SignInViewModel.onEmailOrPasswordChanged] method is
         * called with the current email text from the email editable text field and the new text.
         */
        passwordTextWatcher =
            binding.passwordEditText.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { text, _, _, _ ->
                    viewModel.onEmailOrPasswordChanged(
                        "${binding.emailEditText.text}",
                        "$text",
                    )
                },
                afterTextChanged = { },
            )

        // Reads both fields at tap time instead of relying on the values last sent through the
        // watchers.
        binding.emailSignInButton.setOnClickListener {
            val email = "${binding.emailEditText.text}"
            val password = "${binding.passwordEditText.text}"
            viewModel.handleSignInWithEmailTapped(email, password)
        }

        // Each emitted intent first marks sign-in as started, then launches the Google flow, whose
        // result arrives in gmailPermissionsLauncher.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGoogleSSO.collect { intent ->
                viewModel.handleSignInStarted()
                gmailPermissionsLauncher.launch(intent)
            }
        }

        // Collect Microsoft sign-in requests
        viewLifecycleOwner.addRepeatingJob {
            // Only a true emission starts the flow; false values are ignored. Error, cancel and
            // failed backend call each log the sign-in event and the completed event with the same
            // FAILED or CANCELLED state (only the backend failure adds its message), then clear
            // the onboarding-in-progress flag.
            viewModel.startMicrosoftSSO.collect { startSSO ->
                if (startSSO) {
                    viewModel.handleSignInStarted()

                    viewModel.microsoftConnectionUseCase(
                        requireActivity(),
                        successSource = "Sign In",
                        onSSOSuccess = { accountName, sessionToken ->
                            viewModel.microsoftAuthSuccess(sessionToken, accountName)
                        },
                        onError = {
                            viewModel.onboardingMonitoring.trackSignIn(
                                state = EventState.FAILED,
                                provider = EventProvider.MICROSOFT,
                            )
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.SIGN_IN,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.FAILED,
                            )
                            viewModel.sessionManager.setOnboardingInProgress(false)
                        },
                        onCancel = {
                            viewModel.onboardingMonitoring.trackSignIn(
                                state = EventState.CANCELLED,
                                provider = EventProvider.MICROSOFT,
                            )
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.SIGN_IN,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.CANCELLED,
                            )
                            viewModel.sessionManager.setOnboardingInProgress(false)
                        },
                        onFailedBackendCall = { errorMessage ->
                            viewModel.onboardingMonitoring.trackSignIn(
                                state = EventState.FAILED,
                                provider = EventProvider.MICROSOFT,
                                errorDesc = errorMessage,
                            )
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.SIGN_IN,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.FAILED,
                                errorDesc = errorMessage,
                            )
                            viewModel.sessionManager.setOnboardingInProgress(false)
                        },
                    )
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // The emitted value is passed as the custom state when building the OAuth intent, and
            // the result comes back through yahooOAuthLauncher.
            viewModel.startYahooSSO.collect {
                val customState = it
                val intent =
                    viewModel.yahooConnectionUseCase.getYahooOAuthIntent(
                        requireContext(),
                        customState,
                    )
                yahooOAuthLauncher.launch(intent)
            }
        }

        // A pop-back event closes this screen by popping the back stack.
        viewModel.navigatePopBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Each navigation event is passed to navigateSafe.
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default back action: it logs a cancel tap listing the offered providers, where a null
        // Microsoft or Yahoo flag counts as not offered, and then emits Back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            with(viewModel) {
                // Track the cancel tap with the OAuth providers currently offered
                val cancelTapped = TrackEvent.GrowthOnboardingSignInSignUpScreensCancelButtonTapped(
                    OnboardingScreenName.SIGN_IN,
                    OnboardingMonitoring.getAvailableProvidersListString(
                        showMicrosoftOAuthOption.value == true,
                        showYahooOAuthOption.value == true,
                    ),
                )
                onboardingMonitoring.eventManager.track(cancelTapped)
                _onboardingAction.tryEmit(OnboardingAction.Back)
            }
        }

        // Actions, including the Back emitted by the back-press callback, are handed to
        // setOnboardingAction.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.onboardingAction.collect { action ->
                setOnboardingAction(action)
            }
        }

        // Runs last in onViewCreated so the fields are registered only after all listeners are
        // attached; onDestroyView removes the same two views.
        bugReportTool.addSensitiveViews(
            binding.emailEditText,
            binding.passwordEditText,
        )
    }
}
