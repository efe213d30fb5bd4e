/*
 * Shows the provider landing screen and turns the view model's event flows into navigation and
 * OAuth launches for each provider. Google runs in two steps: `chooseGmailLauncher` picks an
 * account, then its intent goes to `gmailPermissionsLauncher`, whose result the use case checks.
 * Yahoo runs through a URL that is turned into an intent for `yahooOAuthLauncher`, while Microsoft
 * runs inside its use case with the activity. Success and failure callbacks go back into the view
 * model. The view model then emits the next navigation or exit, and `exit` writes the result and
 * pops the whole connection graph.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment that is a landing page for a provider (Gmail, Yahoo, Microsoft)
 *
 * It starts the OAuth connection flow for the chosen provider and reports the connected
 * address back to the email connection graph.
 */
@AndroidEntryPoint
class ProviderLandingFragment : Hilt_ProviderLandingFragment() {
    /**
     * Public and also added as a lifecycle observer in onViewCreated, so it follows the fragment
     * lifecycle as well as supplying flows and use cases.
     */
    val viewModel: ProviderLandingViewModel by viewModels()
    private val args by navArgs<ProviderLandingFragmentArgs>()

    /** Handles the result of the Gmail permission request */
    private val gmailPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Success goes through the view model to choose the next screen, while every error path
        // resets through handleResultNotOkay; a connection error also shows the error object it
        // carries.
        viewModel.gmailConnectionUseCase.invoke(
            owner = this,
            result = it,
            successSource = args.successSource,
            onSuccess = { address -> viewModel.determineConnectionSuccessfulDirection(address) },
            onError = { _, _ -> viewModel.handleResultNotOkay() },
            onConnectionError = {
                viewModel.handleResultNotOkay()
                it.show(true)
            },
        )
    }

    /**
     * Registered as a property so that it exists before the fragment starts, as the Activity
     * Result API requires. An intent from a successful choice is launched straight into the
     * permission request.
     */
    private val chooseGmailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.gmailConnectionUseCase.handleChooseGmailResult(
            owner = this,
            result = it,
            onChooseSuccess = { intent -> gmailPermissionsLauncher.launch(intent) },
            onError = { _, _ -> viewModel.handleResultNotOkay() },
        )
    }

    /**
     * On success this exits with the address from the navigation arguments rather than one from
     * the result, so a missing address becomes "" and is only reported for onboarding.
     */
    private val yahooOAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.yahooConnectionUseCase.invoke(
                owner = this,
                result = it,
                successSource = args.successSource,
                onSuccess = { exit(args.providerConnectionInfo.emailAddress.orEmpty()) },
                onYahooError = { _, _ -> viewModel.handleResultNotOkay() }
            )
        }

    @Composable
    override fun FragmentContent() {
        ProviderLandingMain(viewModel)
    }

    /**
     * For example, exit("") from a non-onboarding source sets no result and only pops. The pop is
     * inclusive, so every destination in emailConnectionNavGraph leaves the back stack.
     */
    fun exit(address: String) {
        // Only report an address back when there is one, or always when coming from onboarding
        if (address.isNotBlank() || args.connectionSource == ConnectionSource.ONBOARDING) {
            findNavController().setResult("email_connected", address, R.id.emailConnectionNavGraph)
        }
        findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
    }

    override val screenViewedEvent: ScreenViewed?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Link viewmodel with fragment lifecycle
        lifecycle.addObserver(viewModel)

        // Navigation flows
        viewLifecycleOwner.addRepeatingJob {
            // Each emission shows the no-connection dialog with an empty callback, so dismissing
            // it leaves the screen as it is.
            viewModel.offlineDialog.collect {
                noConnectionDialog(eventManager) { }
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect {
                findNavController().navigateSafe(it)
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.popExitNavigation.collect {
                exit(it)
            }
        }

        // Exit on back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back acts as an exit with a blank address, so a result is written only when the
            // source is ONBOARDING.
            exit("")
        }

        // Start oauth flows
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startMicrosoftOAuth.collect {
                // Unlike the other providers, this flow takes the activity instead of a result
                // launcher, and its error, cancel and backend failures all reset the screen the
                // same way.
                viewModel.microsoftConnectionUseCase.invoke(
                    activity = requireActivity(),
                    successSource = args.successSource,
                    emailAddress = args.providerConnectionInfo.emailAddress.orEmpty(),
                    onLinkSuccess = { address -> viewModel.determineConnectionSuccessfulDirection(address) },
                    onError = { viewModel.handleResultNotOkay() },
                    onCancel = { viewModel.handleResultNotOkay() },
                    onFailedBackendCall = { viewModel.handleResultNotOkay() },
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGoogleOAuth.collect {
                // The emitted value is the account-chooser intent itself, which starts the
                // two-step Google flow.
                chooseGmailLauncher.launch(it)
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startYahooOAuth.collect {
                // The flow emits a URL, and the use case wraps it in an intent before launching.
                yahooOAuthLauncher.launch(
                    viewModel.yahooConnectionUseCase.getYahooOAuthIntent(
                        context = requireContext(),
                        yahooOAuthUrl = it,
                    )
                )
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.providerNotSupported.collect {
                // The bottom sheet receives the connection source and address so it can carry on
                // the same context.
                findNavController().navigateSafe(
                    ProviderLandingFragmentDirections.actionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog(
                        connectionSource = args.connectionSource,
                        emailAddress = args.providerConnectionInfo.emailAddress.orEmpty()
                    )
                )
            }
        }

        // Privacy info page
        viewLifecycleOwner.addRepeatingJob {
            viewModel.showPrivacyInfo.collect {
                // Opens the privacy FAQ in the shared web graph, titled from a string resource.
                findNavController().navigateSafe(
                    WebNavGraphDirections.toWebNavGraph(
                        url = "https://help.example/articles/app-privacy-data-faq",
                        title = getString(R.string.privacy_with_route),
                        screenViewedEvent = ScreenViewed.WEB,
                    )
                )
            }
        }
    }
}
