/*
 * Shows the onboarding screen that explains email connection and relays the view model's one-off
 * requests to the Android framework. Each flow from the view model is collected while the view is
 * active, and emissions become navigation, activity launches or onboarding actions. Gmail linking
 * passes through two launchers: the account chooser result reaches onAccountSelected, and the
 * OAuth result reaches handleGmailConnected.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.onboarding.setOnboardingAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class EmailEducationFragment : Hilt_EmailEducationFragment() {

    val viewModel: EmailEducationViewModel by viewModels()

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is started; the use case handles the result and passes the connected email to the
     * view model.
     */
    private val gmailPermissionsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.gmailConnectionUseCase(
            owner = this,
            result = result,
            successSource = "Onboarding",
            onSuccess = { email ->
                viewModel.handleGmailConnected(email)
            },
        )
    }

    /**
     * Chooser errors are ignored by the empty onError lambda, and a successful pick hands its
     * permission intent to the view model.
     */
    private val chooseGmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.gmailConnectionUseCase.handleChooseGmailResult(
            owner = this,
            result = result,
            onChooseSuccess = { permissionIntent ->
                viewModel.onAccountSelected(permissionIntent)
            },
            onError = { _, _ -> },
        )
    }

    override val screenViewedEvent: ScreenViewed?
        get() = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the chooser or OAuth activities records
        // another screen-viewed event.
        val monitoring = viewModel.monitoring as DefaultEmailEducationMonitoring
        monitoring.eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationScreenViewed(EventProvider.GOOGLE, null)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because of distinctUntilChanged, only a change of the flag reaches collect. Resetting
        // the flag to false before navigating means a later request can emit true again and open
        // the page a second time.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.uiState
                .map { it.showRouteUserDataPolicy }
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        // Reset the flag so the policy page is only opened once per request
                        viewModel._uiState.update { state -> state.copy(showRouteUserDataPolicy = false) }
                        val title = getString(R.string.privacy_with_route)
                        val url = "https://help.example/hc/en-us/articles/app-privacy-data-faq"
                        findNavController().navigateSafe(
                            WebNavGraphDirections.toWebNavGraph(
                                url = url,
                                title = title,
                                screenViewedEvent = ScreenViewed.WEB,
                            )
                        )
                    }
                }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGmailChooseAccount.collect { chooseAccountIntent ->
                chooseGmailLauncher.launch(chooseAccountIntent)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGmailOAuth.collect { gmailOAuthIntent ->
                gmailPermissionsLauncher.launch(gmailOAuthIntent)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view, and the view model
        // handles back presses instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackButtonClicked()
        }

        // Forwards each onboarding action that the view model emits to the shared onboarding
        // handler.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.onboardingAction.collect { action ->
                setOnboardingAction(action)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // The Compose UI reads from and sends events to the same view model that these collectors
        // observe.
        EmailEducationMain(viewModel)
    }
}
