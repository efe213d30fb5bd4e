/*
 * Runs the add-email screen: the Compose content is drawn from AddEmailViewModel, and the fragment
 * turns the view model's flows into activity launches and navigation. Gmail takes two launches in
 * order: the account-chooser result is handled first, and its returned intent then starts the
 * permissions launcher, whose success feeds the email back into the view model. Yahoo OAuth starts
 * from an emitted email and pops back with a fixed placeholder result. Verification moves to the
 * verify screen, first offering to open an email app when one is installed.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddEmailFragment : Hilt_AddEmailFragment() {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.ADD_AN_EMAIL

    /**
     * Sends one value under a single key: the GOOGLE, EMAIL and YAHOO provider values joined by ",
     * ".
     */
    override val customEventParams: Map<String, String> = mapOf("available_providers" to
            "${EventProvider.GOOGLE.value}, ${EventProvider.EMAIL.value}, ${EventProvider.YAHOO.value}")

    val viewModel: AddEmailViewModel by viewModels()
    val args: AddEmailFragmentArgs by navArgs()

    @Composable
    override fun FragmentContent() {
        /** Main Compose UI */
        AddEmailMain(viewModel)
    }

    /**
     * Second Gmail step, launched only from the chooser callback below. On success a null email
     * becomes "", which the emailConnectedWithSuccess collector treats as "pop without a result".
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val gmailPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            viewModel.gmailConnectionUseCase(this
                , activityResult
                , args.successSource
                , onSuccess = { email ->
                    viewModel._emailConnectedWithSuccess.tryEmit(email ?: "")
                    viewModel.userActionCompleted()
                }
                , onError = { _, _ ->
                    viewModel.userActionCompleted()
                }
                , onConnectionError = {
                    viewModel.userActionCompleted()
                    it.show(true)
                })
        }

    /**
     * First Gmail step, started by the startGoogleConnection collector. On success the intent
     * handed back by handleChooseGmailResult goes straight into the permissions launcher, so
     * userActionCompleted is left to that later step.
     */
    private val chooseGmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            viewModel.gmailConnectionUseCase.handleChooseGmailResult(this
                , activityResult
                , onChooseSuccess = {
                    gmailPermissionsLauncher.launch(it)
                }
                , onError = { _, _ ->
                    viewModel.userActionCompleted()
                })
        }

    /**
     * On success the "email_connected" result is set to a fixed placeholder, because no address
     * comes back. The screen is popped before userActionCompleted is called.
     */
    private val yahooOAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            viewModel.yahooConnectionUseCase(this
                , activityResult
                , args.successSource
                , onSuccess = {
                    // Yahoo OAuth does not hand back the connected address.
                    findNavController().setResult("email_connected", "UNKNOWN_YAHOO_OAUTH_EMAIL", null)
                    findNavController().popBackStack()
                    viewModel.userActionCompleted()
                }
                , onYahooError = { _, _ ->
                    viewModel.userActionCompleted()
                })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGoogleConnection.collect { intent ->
                chooseGmailLauncher.launch(intent)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startYahooOAuth.collect { email ->
                val intent = viewModel.yahooConnectionUseCase.getYahooOAuthIntent(requireContext(), email);
                yahooOAuthLauncher.launch(intent)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // A blank email skips setResult but still pops. For example, a Gmail success with a
            // null email emits "" and returns with no "email_connected" value.
            viewModel.emailConnectedWithSuccess.collect { email ->
                if(email.isNotBlank()){
                    // hand the connected email back to the previous screen
                    findNavController().setResult("email_connected", email, null)
                }
                findNavController().popBackStack()
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // One directions object is shared by all three navigation paths, so the verify screen
            // gets the same arguments whichever way the user goes.
            viewModel.startVerifyEmail.collect { email ->
                val addEmailFragmentDirections =
                    AddEmailFragmentDirections.actionAddEmailFragmentToVerifyEmailFragment(
                        args.connectionSource, email, "", "", args.successSource, args.openVariableOnboarding
                    )

                // Check if there are apps available to open the email app
                val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                    // NEW_TASK makes the email app open in its own task instead of on top of this
                    // app's stack.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // An empty result means no activity handles the email-app category. Navigating
                // directly in that case avoids a startActivity call with no handler.
                val availableApps = requireContext().packageManager.queryIntentActivities(emailIntent, 0)

                if (availableApps.isEmpty()) {
                    // No email apps available - navigate directly
                    findNavController().navigateSafe(addEmailFragmentDirections)
                } else {
                    // The popup's screen view is tracked only on this branch, when at least one
                    // email app exists.
                    viewModel.monitor.eventManager.track(
                        TrackEvent.ViewScreen(ScreenViewed.OPEN_EMAIL_POPUP, null)
                    )

                    // Both buttons track their own tap and then navigate. The positive button
                    // first opens the email app, so the verify screen is waiting when the user
                    // returns.
                    cdsConfirmationPopup(
                        title = getString(R.string.open_email_prompt_title),
                        positiveButton = CdsPopupButton(
                            text = getString(R.string.open_email_app),
                            callback = {
                                viewModel.monitor.eventManager.track(
                                    TrackEvent.Tapped(TappedAction.OPEN_EMAIL_POPUP_YES, null)
                                )
                                startActivity(emailIntent)
                                findNavController().navigateSafe(addEmailFragmentDirections)
                            }
                        ),
                        negativeButton = CdsPopupButton(
                            text = getString(R.string.no_thanks_lowercase),
                            callback = {
                                viewModel.monitor.eventManager.track(
                                    TrackEvent.Tapped(TappedAction.OPEN_EMAIL_POPUP_NO, null)
                                )
                                findNavController().navigateSafe(addEmailFragmentDirections)
                            }
                        )
                    )
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Each popExit emission pops one back-stack entry. No result is set on this path.
            viewModel.popExit.collect {
                findNavController().popBackStack()
            }
        }
    }
}
