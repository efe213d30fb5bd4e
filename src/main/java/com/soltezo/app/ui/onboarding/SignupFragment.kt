/*
 * Runs the sign-up screen. It inflates a data-bound layout tied to SignupViewModel and registers
 * that view model as a lifecycle observer while the view exists. It then turns the view model's
 * events into UI work: launching the Google sign-in prompt, acquiring a Microsoft token, showing
 * the offline dialog and navigating. Google prompt outcomes go back to the view model through the
 * overridden callbacks, and the account-chooser callbacks do nothing. Back presses are recorded as
 * a cancel and emitted as a Back action, which the collected onboardingAction flow passes to
 * setOnboardingAction.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.SignUpScreenTypes
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentSignupBinding
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment() {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.SIGNUP

    /**
     * Marks the screen-view event as the not-skippable sign-up variant through an extra type
     * parameter.
     */
    override val customEventParams: Map<String, String> = mapOf(
        AdditionalEventParameters.TYPE.value to SignUpScreenTypes.NOT_SKIPPABLE.value
    )

    /**
     * A getter, so each read gives a reference bound to the fragment's view model. A success or a
     * non-OK result is then handled there.
     */
    override val gmailPromptOnSuccess: (GoogleSignInResult?) -> Unit get() = viewModel::handleGoogleSignInResult
    override val gmailPromptOnFailure: (Boolean, String) -> Unit get() = viewModel::handleResultNotOkay
    /**
     * No-op, so the account-chooser result is ignored on this screen.
     */
    override val chooseGmailOnSuccess: (authCode: String) -> Unit = {}
    override val chooseGmailOnFailure: (Boolean, String?) -> Unit = { _, _ -> }

    private val viewModel by viewModels<SignupViewModel>()
    private var _binding: FragmentSignupBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSignupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // With the view lifecycle as owner, the layout's bound observables stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Pairs with addObserver in onViewCreated, so a recreated view does not register the view
        // model a second time.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(viewModel)

        binding.termsOfServiceLink.setOnClickListener {
            findNavController().navigateSafe(
                WebNavGraphDirections.toWebNavGraph(
                    "https://shipping-tracker.example/terms-and-conditions",
                    getString(R.string.terms_of_service),
                    ScreenViewed.WEB,
                )
            )
        }

        viewModel.startGoogleOAuth.observeContentIfNotHandled(viewLifecycleOwner) {
            gmailPromptRegisterForActivityResult.launch(it)
        }

        // The event is destructured into an application and its scopes. Success, failure and
        // cancellation each go to their own view model method.
        viewModel.startMicrosoftOAuth.observeContentIfNotHandled(viewLifecycleOwner) { (application, scopes) ->
            acquireMicrosoftToken(
                application,
                scopes,
                viewModel::microsoftAuthSuccess,
                viewModel::handleMicrosoftOAuthFailed,
                viewModel::handleMicrosoftOAuthCancelled
            )
        }

        viewModel.offlineDialog.observeContentIfNotHandled(viewLifecycleOwner) {
            noConnectionDialog(eventManager) {}
        }

        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        // Back press is tracked as a cancel on the sign-up screen before leaving it
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The second argument tells whether the Microsoft option was showing. A null value
            // counts as false.
            viewModel.onboardingMonitoring.trackSignInUpCancelTapped(
                OnboardingScreenName.SIGN_UP,
                viewModel.showMicrosoftOAuthOption.value == true
            )
            // The result of tryEmit is not checked, so if the emit is rejected, nothing reports
            // it.
            viewModel._onboardingAction.tryEmit(OnboardingAction.Back)
        }

        // Every collected action, including the Back emitted above, is applied by
        // setOnboardingAction.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.onboardingAction.collect {
                setOnboardingAction(it)
            }
        }
    }
}
