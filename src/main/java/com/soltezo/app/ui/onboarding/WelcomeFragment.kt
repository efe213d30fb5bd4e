/*
 * Hosts the welcome onboarding screen: it renders WelcomeViewModel's Compose content and turns its
 * UI state into side effects. While the view is alive, the fragment collects uiState. A non-null
 * Google or Yahoo request, or the Microsoft flag, marks OAuth as started and starts the matching
 * sign-in flow. A pending onboarding action is forwarded and then cleared. Results from the two
 * activity launchers are passed back into the view model's connection use cases, which report
 * success or failure to the view model's handlers.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {
    val viewModel: WelcomeViewModel by viewModels()

    /**
     * Returns null, so this fragment supplies no ScreenViewed event.
     */
    override val screenViewedEvent: ScreenViewed?
        get() = null

    @Composable
    override fun FragmentContent() {
        WelcomeMain(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeObserver in onDestroyView, so each view creation adds the view model
        // as an observer once and removes it once.
        lifecycle.addObserver(viewModel)

        // Back presses are bound to the view lifecycle and written into state as
        // OnboardingAction.Back. The collector below then hands that action to
        // setOnboardingAction, the same path every other action takes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel._uiState.update {
                it.copy(
                    onboardingAction = OnboardingAction.Back
                )
            }
        }

        val uiState = viewModel.uiState
        with(viewLifecycleOwner) {
            addRepeatingJob {
                uiState.collect {
                    // Each OAuth request is marked as started before its flow is launched.
                    val startOAuth = it.startGoogleOAuth
                    if (startOAuth != null) {
                        viewModel.oAuthStarted()
                        // The Intent carried in startGoogleOAuth is launched for a result, which
                        // gmailPermissionsLauncher's callback then processes.
                        gmailPermissionsLauncher.launch(startOAuth)
                    }

                    // Microsoft uses no result launcher: the use case is given the activity and
                    // callbacks. Success goes to microsoftAuthSuccess. Error, cancel and backend
                    // failure each track the matching sign-in outcome and then end OAuth through
                    // handleOAuthDoneAndNoNavigation.
                    if (it.startMicrosoftOAuth) {
                        viewModel.oAuthStarted()
                        viewModel.microsoftConnectionUseCase(
                            activity = requireActivity(),
                            successSource = "Welcome",
                            onSSOSuccess = { account, session ->
                                viewModel.microsoftAuthSuccess(session, account)
                            },
                            onError = {
                                viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                    OnboardingScreenName.WELCOME,
                                    EventProvider.MICROSOFT,
                                    EventState.FAILED
                                )
                                viewModel.handleOAuthDoneAndNoNavigation()
                            },
                            onCancel = {
                                viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                    OnboardingScreenName.WELCOME,
                                    EventProvider.MICROSOFT,
                                    EventState.CANCELLED
                                )
                                viewModel.handleOAuthDoneAndNoNavigation()
                            },
                            onFailedBackendCall = { errorMessage ->
                                viewModel.onboardingMonitoring.trackSignInUpCompleted(
                                    OnboardingScreenName.WELCOME,
                                    EventProvider.MICROSOFT,
                                    EventState.FAILED,
                                    errorDesc = errorMessage
                                )
                                viewModel.handleOAuthDoneAndNoNavigation()
                            }
                        )
                    }

                    val yahooOAuth = it.startYahooOAuth
                    if (yahooOAuth != null) {
                        viewModel.oAuthStarted()
                        // Yahoo state holds only a URL, so the use case first builds the Intent
                        // from it before launching.
                        val intent = viewModel.yahooConnectionUseCase.getYahooOAuthIntent(
                            context = requireContext(),
                            yahooOAuthUrl = yahooOAuth
                        )
                        yahooOAuthLauncher.launch(intent)
                    }

                    val action = it.onboardingAction
                    if (action != null) {
                        setOnboardingAction(action)
                        // The action is cleared after it is forwarded, so a later emission that
                        // carries the same state does not run it again.
                        viewModel._uiState.update { state -> state.copy(onboardingAction = null) }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * Declared as a property initializer so registerForActivityResult runs while the fragment is
     * constructed, before it is created, which AndroidX requires. Google results are routed either
     * to handleGoogleSignInResult or to handleResultNotOkay, tagged with GOOGLE.
     */
    private val gmailPermissionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.gmailConnectionUseCase(
                owner = this,
                result = result,
                successSource = viewModel.emailSuccessSource,
                onGoogleSignInResult = { account ->
                    viewModel.handleGoogleSignInResult(account)
                },
                onError = { isCancelled, errorMessage ->
                    viewModel.handleResultNotOkay(isCancelled, errorMessage, EventProvider.GOOGLE)
                },
            )
        }

    /**
     * Yahoo results have three outcomes. A token response goes to handleYahooSuccess and a Yahoo
     * error goes to handleResultNotOkay. A route auth error is tracked with "code - message",
     * taking the exception's message first and the appError's otherwise: for example, code 401
     * with no exception message and an appError message "x" gives "401 - x". That last path then
     * shows a dialog and ends OAuth without navigating.
     */
    private val yahooOAuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.yahooConnectionUseCase(
                owner = this,
                result = result,
                successSource = viewModel.emailSuccessSource,
                onTokenResponse = { sessionResponse ->
                    viewModel.handleYahooSuccess(sessionResponse)
                },
                onYahooError = { isCancelled, errorMessage ->
                    viewModel.handleResultNotOkay(isCancelled, errorMessage, EventProvider.YAHOO)
                },
                onRouteAuthError = { apiResult ->
                    viewModel.onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.WELCOME,
                        provider = EventProvider.YAHOO,
                        status = EventState.FAILED,
                        errorDesc = "${apiResult.code} - ${apiResult.exception?.message ?: apiResult.appError?.message}"
                    )
                    apiResult.show(showDialog = true)
                    viewModel.handleOAuthDoneAndNoNavigation()
                }
            )
        }
}
