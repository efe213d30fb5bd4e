/*
 * Runs the data-privacy onboarding screen and turns signals from the view model into navigation
 * and account-connection flows. When the view is created it publishes the onboarding-variant
 * result, then collects the navigation, UI-state and connection-request flows for the view's
 * lifecycle. Gmail connects in two activity-result steps: choosing an account, then granting
 * permissions. Microsoft connects through its use case. Any successful link posts an event that
 * pops this screen and hands a non-blank email back as a result.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class DataPrivacyFragment : Hilt_DataPrivacyFragment() {

    override val screenViewedEvent = ScreenViewed.DATA_PRIVACY

    private val viewModel: DataPrivacyViewModel by viewModels()
    private val args: DataPrivacyFragmentArgs by navArgs()

    @Composable
    override fun FragmentContent() {
        DataPrivacyScreen(viewModel)
    }

    /**
     * The launchers are property initializers so they are registered before the fragment starts,
     * as the Activity Result API requires. A null success value becomes an empty string, which the
     * pop-back observer reads as no email to return.
     */
    private val gmailPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            viewModel.gmailConnectionUseCase.invoke(this, activityResult, viewModel.successSource, onSuccess = {
                viewModel._navigatePopBack.postValue(Event(it ?: ""))
            })
        }

    /**
     * A successful account choice is passed straight into the permissions launcher. The error
     * callback does nothing, so a failed choice leaves this screen open.
     */
    private val chooseGmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        viewModel.gmailConnectionUseCase.handleChooseGmailResult(this, activityResult, onChooseSuccess = {
            gmailPermissionsLauncher.launch(it, null)
        }, onError = { _, _ -> })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the name of the variant argument, not the enum itself, under this key.
        findNavController().setResult("open_variable_onboarding", args.openVariableOnboarding.name)
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect {
                findNavController().navigateSafe(it)
            }
        }
        // A blank value still pops the screen but sets no "email_connected" result.
        viewModel.navigatePopBack.observeContentIfNotHandled(viewLifecycleOwner) { highlightedEmail ->
            if (highlightedEmail.isNotBlank())
                findNavController().setResult("email_connected", highlightedEmail)
            findNavController().popBackStack()
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.uiState.collect {
                if (it.showRouteUserDataPolicy) {
                    /**Reset state to ensure its only true once**/
                    viewModel._uiState.update { s -> s.copy(showRouteUserDataPolicy = false) }
                    // The target is the web graph, opened with a fixed privacy FAQ address, a
                    // localized title and the WEB screen event.
                    val action = WebNavGraphDirections.toWebNavGraph(
                        "https://help.shopapp.example/hc/en-us/articles/privacy-data-faq",
                        getString(R.string.privacy_with_route),
                        ScreenViewed.WEB
                    )
                    findNavController().navigateSafe(action)
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGmailConnection.collect {
                chooseGmailLauncher.launch(it, null)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startMicrosoftConnection.collect {
                // The use case gets the host activity rather than the fragment, along with the
                // emitted value and the success source.
                viewModel.microsoftConnectionUseCase.invoke(
                    requireActivity(),
                    viewModel.successSource,
                    it,
                    onLinkSuccess = {
                        viewModel._navigatePopBack.postValue(Event(it ?: ""))
                    }
                )
            }
        }
    }
}
