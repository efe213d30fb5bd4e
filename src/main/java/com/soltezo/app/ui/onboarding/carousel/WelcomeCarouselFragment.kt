/*
 * Drives the welcome onboarding screen by collecting the view model's UI state and either
 * rendering the Compose welcome layout or building a view-pager carousel with sign-in buttons.
 * Button taps log analytics and call into the view model, while the state collector turns the
 * startGoogleOAuth, startMicrosoftOAuth and startYahooOAuth fields into actual sign-in launches.
 * Activity results from the Google and Yahoo launchers go back into the view model's connection
 * use cases, with callbacks for success and failure. The view model observes the fragment
 * lifecycle from onViewCreated until onDestroyView, where the pager adapter and media player are
 * also released.
 */
package com.soltezo.app.ui.onboarding.carousel

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.databinding.FragmentWelcomeCarouselBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.compose.components.loadingindicator.makeCircularGradientProgressIndicator
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.extensions.FragmentViewBindingDelegate
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.onboarding.WelcomeMain
import com.soltezo.app.ui.onboarding.WelcomeViewModel
import com.soltezo.app.ui.onboarding.setOnboardingAction
import com.soltezo.app.ui.onboarding.startYahooSSO
import com.soltezo.app.ui.onboarding.handleYahooSuccess
import com.soltezo.app.ui.onboarding.microsoftAuthSuccess
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class WelcomeCarouselFragment : Hilt_WelcomeCarouselFragment(R.layout.fragment_welcome_carousel) {
    override val screenViewedEvent: ScreenViewed? = null
    val viewModel by viewModels<WelcomeViewModel>()
    val binding by FragmentViewBindingDelegate(FragmentWelcomeCarouselBinding::bind)

    var mediaPlayer: MediaPlayer? = null

    /**
     * Registered as a field initializer because registerForActivityResult must run while the
     * fragment is being created; registering later, such as in a click listener, throws. Each
     * result goes to gmailConnectionUseCase, and failures are reported with the Google provider.
     */
    val gmailPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.gmailConnectionUseCase(
                owner = this,
                result = it,
                successSource = viewModel.emailSuccessSource,
                onGoogleSignInResult = viewModel::handleGoogleSignInResult,
                onError = { result, message -> viewModel.handleResultNotOkay(result, message, EventProvider.GOOGLE) },
            )
        }

    /**
     * Yahoo results pass the token response to handleYahooSuccess; an auth error is logged as a
     * failed sign-in whose description is the error code plus the exception message, falling back
     * to the app error message, then shown in a dialog and closed with no navigation.
     */
    val yahooOAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.yahooConnectionUseCase(
                owner = this,
                result = result,
                successSource = "Welcome",
                onTokenResponse = { resp ->
                    viewModel.handleYahooSuccess(resp)
                },
                onRouteAuthError = { error ->
                    viewModel.onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.WELCOME,
                        provider = EventProvider.YAHOO,
                        status = EventState.FAILED,
                        errorDesc = "${error.code} - ${error.exception?.message ?: error.appError?.message}",
                    )
                    error.show(showDialog = true)
                    viewModel.handleOAuthDoneAndNoNavigation()
                },
                onYahooError = { result, message -> viewModel.handleResultNotOkay(result, message, EventProvider.YAHOO) },
            )
        }

    /**
     * Clearing the adapter drops the pager's hold on the old views, and a fresh view starts with a
     * null adapter, which the check in the collector relies on to rebuild the carousel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.pager.adapter = null
        mediaPlayer?.apply {
            stop()
            release()
        }
        // Nulling the player after release keeps a later destroy from stopping or releasing it a
        // second time.
        mediaPlayer = null
        // Paired with the addObserver call in onViewCreated, so each view creation and destruction
        // keeps the observer balanced even though it is attached to the fragment lifecycle rather
        // than the view lifecycle.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
        // Binds layout expressions to the view lifecycle so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.loadingIndicator.makeCircularGradientProgressIndicator()
        // An empty listener makes the blocking view clickable, so it consumes touches instead of
        // letting them reach the buttons underneath.
        binding.blockingButtonsView.setOnClickListener { }

        // Override system back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back is not handled here directly; it is written into state as an onboarding action,
            // which the collector performs and then clears. The callback is bound to
            // viewLifecycleOwner, so it is removed with the view.
            viewModel._uiState.update { uiState -> uiState.copy(onboardingAction = OnboardingAction.Back) }
        }

        viewLifecycleOwner.addRepeatingJob {
            // While shouldUseComposeUi is still null, neither UI is set up, but the OAuth and
            // action fields below are still handled.
            viewModel.uiState.collect { uiState ->
                uiState.shouldUseComposeUi?.let { shouldUseComposeUi ->
                    when {
                        shouldUseComposeUi -> {
                            binding.personalizedUI.setContent {
                                RouteTheme {
                                    WelcomeMain(viewModel)
                                }
                            }
                        }
                        // The carousel and its listeners are built only once per view, because
                        // later emissions find the adapter already set.
                        binding.pager.adapter == null -> {
                            val carouselAdapter = WelcomeCarouselAdapter(
                                onSurfaceAvailable = {
                                    viewModel.logCarouselItemShown(
                                        OnboardingScreenName.WELCOME,
                                        viewModel.carouselItems[binding.pager.currentItem].position,
                                    )
                                },
                                onAnimationRepeat = {
                                    if (it.ordinal == binding.pager.currentItem) {
                                        binding.pager.setCurrentItem(
                                            if (binding.pager.currentItem > binding.pager.childCount) {
                                                0
                                            } else {
                                                binding.pager.currentItem + 1
                                            },
                                        )
                                    }
                                },
                            )
                            carouselAdapter.submitList(viewModel.carouselItems)
                            binding.pager.adapter = carouselAdapter
                            // Must follow the adapter assignment, because attach throws when the
                            // pager has no adapter; the empty callback leaves the tabs untitled,
                            // so they serve only as page indicators.
                            TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
                            // Captures the visible page before the state changes, marks an action
                            // as in progress, and logs the tap with which other providers are
                            // offered. The Google screen itself opens only from the
                            // startGoogleOAuth branch below.
                            binding.googleContinueButton.setOnClickListener {
                                val position = binding.pager.currentItem
                                viewModel.setUserActionBeingProcessed()
                                val isMicrosoftAvailable = viewModel.uiState.value.isMicrosoftOAuthAvailable
                                val isYahooAvailable = viewModel.uiState.value.isYahooOAuthAvailable
                                viewModel.onboardingMonitoring.trackSignInUpTapped(
                                    screenName = OnboardingScreenName.WELCOME,
                                    provider = EventProvider.GOOGLE,
                                    showMicrosoft = isMicrosoftAvailable,
                                    showYahoo = isYahooAvailable,
                                    customerIntentCarouselIndex = position,
                                )
                                viewModel.startGoogleSSO()
                            }
                            // Both email controls share one handler and pass the visible carousel
                            // page.
                            binding.continueWithEmailText.setOnClickListener {
                                viewModel.handleContinueWithEmailTapped(binding.pager.currentItem)
                            }
                            binding.continueWithEmailButton.setOnClickListener {
                                viewModel.handleContinueWithEmailTapped(binding.pager.currentItem)
                            }
                            binding.continueWithYahoo.setOnClickListener {
                                val position = binding.pager.currentItem
                                viewModel.setUserActionBeingProcessed()
                                val isMicrosoftAvailable = viewModel.uiState.value.isMicrosoftOAuthAvailable
                                val isYahooAvailable = viewModel.uiState.value.isYahooOAuthAvailable
                                viewModel.onboardingMonitoring.trackSignInUpTapped(
                                    screenName = OnboardingScreenName.WELCOME,
                                    provider = EventProvider.YAHOO,
                                    showMicrosoft = isMicrosoftAvailable,
                                    showYahoo = isYahooAvailable,
                                    customerIntentCarouselIndex = position,
                                )
                                // Runs in the view lifecycle scope, so the call is cancelled if
                                // the view goes away first.
                                viewLifecycleOwner.lifecycleScope.launch { viewModel.startYahooSSO() }
                            }
                        }
                        else -> Unit
                    }
                }
                uiState.startGoogleOAuth?.let {
                    // Every OAuth branch calls oAuthStarted before launching.
                    viewModel.oAuthStarted()
                    gmailPermissionsLauncher.launch(it)
                }
                if (uiState.startMicrosoftOAuth) {
                    viewModel.oAuthStarted()
                    val activity = requireActivity()
                    // Microsoft sign-in runs directly against the activity rather than through a
                    // result launcher. The success callback gets the account name first, while
                    // microsoftAuthSuccess takes the token first. Errors, cancels and failed
                    // backend calls each log a completed event with their own status and end with
                    // no navigation.
                    viewModel.microsoftConnectionUseCase(
                        activity,
                        "Welcome",
                        onSSOSuccess = { accountName, sessionToken ->
                            viewModel.microsoftAuthSuccess(sessionToken, accountName)
                        },
                        onError = {
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.WELCOME,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.FAILED,
                            )
                            viewModel.handleOAuthDoneAndNoNavigation()
                        },
                        onCancel = {
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.WELCOME,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.CANCELLED,
                            )
                            viewModel.handleOAuthDoneAndNoNavigation()
                        },
                        onFailedBackendCall = { message ->
                            viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                screenName = OnboardingScreenName.WELCOME,
                                provider = EventProvider.MICROSOFT,
                                status = EventState.FAILED,
                                errorDesc = message,
                            )
                            viewModel.handleOAuthDoneAndNoNavigation()
                        },
                    )
                }
                uiState.startYahooOAuth?.let {
                    viewModel.oAuthStarted()
                    val context = requireContext()
                    // The value carried in startYahooOAuth is turned into an intent, which is then
                    // launched through yahooOAuthLauncher.
                    val intent =
                        viewModel.yahooConnectionUseCase.getYahooOAuthIntent(
                            context,
                            it,
                        )
                    yahooOAuthLauncher.launch(intent)
                }
                uiState.onboardingAction?.let {
                    setOnboardingAction(it)
                    // Cleared after it is performed so the next state emission does not repeat the
                    // same navigation.
                    viewModel._uiState.update { uiState -> uiState.copy(onboardingAction = null) }
                }
            }
        }
    }
}
