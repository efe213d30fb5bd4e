/*
 * Lists the user's email accounts so that one can be picked for the Amazon connection flow, and
 * routes each pick by its connection status. The view model holds the state: the list, the popup
 * events, the navigation events and the requests to start Gmail or Microsoft connection. The
 * fragment collects these in jobs tied to the view lifecycle and turns them into list updates,
 * popups, navigation or activity launches. A Gmail connection runs as two activity results in a
 * row: the chooser result may lead to a launch of the permissions intent, and that result goes to
 * the Gmail connection use case. Results that other destinations send back under "email_connected"
 * and "armor_piercer_status" are observed on the nav controller.
 */
package com.soltezo.app.ui.variableOnboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.soltezo.app.DataPrivacyDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import kotlinx.coroutines.flow.StateFlow
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentAmazonSelectAccountBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.observeResult
import com.soltezo.app.util.setResult

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AmazonSelectAccountFragment : Hilt_AmazonSelectAccountFragment() {

    /**
     * Scoped to this fragment. The fragment also writes straight into its underscored flows, so
     * popups and navigation can be raised from here as well as from the view model.
     */
    private val viewModel by viewModels<AmazonSelectAccountViewModel>()
    private val args by navArgs<AmazonSelectAccountFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentAmazonSelectAccountBinding? = null
    private val binding get() = _binding!!

    /**
     * Passed to the list adapter and used nowhere else in this class.
     */
    @Inject
    lateinit var bugReportTool: BugReportTool

    override val screenViewedEvent = ScreenViewed.AMAZON_EMAIL_SELECTION_SCREEN

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the fragment is created. A null email from the use case becomes an empty string
     * before navigation.
     */
    private val gmailPermissionsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        viewModel.gmailConnectionUseCase(
            this@AmazonSelectAccountFragment,
            result,
            viewModel.successSource,
            { email: String? -> viewModel.navigateToEmailSelected(email ?: "", false) },
        )
    }

    /**
     * The chooser result is handled first. When the use case supplies a permission intent, the
     * first callback starts gmailPermissionsLauncher, which chains the two launches. The
     * two-argument callback does nothing here.
     */
    private val chooseGmailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        viewModel.gmailConnectionUseCase.handleChooseGmailResult(
            this@AmazonSelectAccountFragment,
            result,
            { permissionIntent: Intent -> gmailPermissionsLauncher.launch(permissionIntent) },
            { _, _ -> },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        _binding = FragmentAmazonSelectAccountBinding.inflate(inflater, container, false)
        // Gives the data-binding layout access to the view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is a lifecycle observer, so it receives this fragment's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)

        // Publishes the onboarding option's enum name as a nav result before anything else runs.
        // The next line keeps the same option for later privacy navigation.
        findNavController().setResult("open_variable_onboarding", args.openVariableOnboarding.name, null)
        viewModel.openVariableOnboardingOption = args.openVariableOnboarding

        val navController = findNavController()
        navController.observeResult<String>(
            viewLifecycleOwner,
            R.id.amazonSelectAccountFragment,
            "email_connected",
            true,
        ) { emailConnectionResult ->
            if (emailConnectionResult.isNotBlank()) {
                viewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.EMAIL_CONNECTED_AMAZON_POPUP))
                // This sentinel value is compared first; any other non-blank string is taken as an
                // email address.
                if (emailConnectionResult == "UNKNOWN_YAHOO_OAUTH_EMAIL") {
                    // The connected address is unknown, so only the verified linked emails are listed again
                    viewModel.sessionManager.currentUser?.let { user ->
                        viewModel._emailEntries.value = user.linkedEmails.filter { it.isVerified }
                    }
                } else {
                    viewModel._showAmazonPopupForEmail.value = Event(emailConnectionResult)
                }
            }
        }

        // Any value under this key pops this screen; the value itself is never read.
        navController.observeResult<String>(
            viewLifecycleOwner,
            R.id.amazonSelectAccountFragment,
            "armor_piercer_status",
            true,
        ) { findNavController().popBackStack() }

        // Each tap is tracked first. Then the email's connection_status picks the popup to show or
        // a direct navigation.
        val adapter = AmazonSelectAccountAdapter(bugReportTool) { email ->
            viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_SELECTED_FOR_AMAZON))
            when (email.connection_status) {
                // These three statuses need a fresh connection, so the connect popup is shown.
                EmailConnectionStatus.NOT_ENABLED,
                EmailConnectionStatus.TERMINATED,
                EmailConnectionStatus.CONNECTION_FAILED,
                -> {
                    viewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.EMAIL_NEEDED_FOR_AMAZON_POPUP))
                    viewModel._showConnectEmailPopup.value = Event(email)
                }
                EmailConnectionStatus.DISCONNECTED -> {
                    viewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.EMAIL_RECONNECT_FOR_AMAZON_POPUP))
                    viewModel._showReconnectEmailPopup.value = Event(email)
                }
                else -> {
                    // Every other status counts as usable, so navigation goes ahead without a
                    // popup.
                    viewModel.navigateToEmailSelected(email.address, false)
                }
            }
        }
        binding.accountsRv.adapter = adapter

        binding.closeIv.setOnClickListener {
            viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.CLOSE_AMAZON_SELECTION_SCREEN))
            findNavController().popBackStack()
        }

        // Each emission replaces the adapter's list in full.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.emailEntries.collect {
                adapter.submitList(it)
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            // Each navigation event is consumed once through the helper at the end of this file,
            // so a new collection does not replay an event already handled.
            viewModel.navigation.observeContentIfNotHandled {
                findNavController().navigateSafe(it)
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.showReconnectEmailPopup.observeContentIfNotHandled {
                cdsConfirmationPopup(
                    title = getString(R.string.email_reconnect_description),
                    link = CdsPopupButton(getString(R.string.how_we_protect_your_privacy)) {
                        viewModel.eventManager.track(
                            TrackEvent.Tapped(
                                TappedAction.EMAIL_RECONNECT_FOR_AMAZON_POPUP_PRIVACY_SCREEN,
                            ),
                        )
                        // The privacy link navigates with the email and the option stored in
                        // onViewCreated. Setting the flow here sends it through the navigation
                        // collector above.
                        viewModel._navigation.value = Event(
                            DataPrivacyDirections.actionToPrivacyNavGraph(
                                email = it.address,
                                openVariableOnboarding = viewModel.openVariableOnboardingOption,
                            ),
                        )
                    },
                    icon = CdsPopupIcon(
                        image = R.drawable.ic_cds_email,
                        color = R.color.background3_reversed,
                    ),
                    positiveButton = CdsPopupButton(getString(R.string.reconnect_email)) {
                        // Same handler as the connect popup, but with isReconnect true.
                        viewModel.handleConnectEmailClicked(it.address, isReconnect = true)
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)) {
                        viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_RECONNECT_FOR_AMAZON_POPUP_CLOSE))
                    },
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.showConnectEmailPopup.observeContentIfNotHandled {
                cdsConfirmationPopup(
                    title = getString(R.string.email_required),
                    message = getString(R.string.email_connection_required_description),
                    icon = CdsPopupIcon(
                        image = R.drawable.ic_cds_email,
                        color = R.color.background3_reversed,
                    ),
                    positiveButton = CdsPopupButton(getString(R.string.connect_primary_email_button)) {
                        // A first-time connection, so the reconnect flag is false.
                        viewModel.handleConnectEmailClicked(it.address, false)
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)) {
                        viewModel.eventManager.track(
                            TrackEvent.Tapped(
                                TappedAction.ORDER_UPDATES_SETTINGS_REDIRECT_CLOSE,
                            ),
                        )
                    },
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.showAmazonPopupForEmail.observeContentIfNotHandled { email ->
                cdsConfirmationPopup(
                    title = getString(R.string.lets_connect_your_amazon_orders),
                    icon = CdsPopupIcon(image = R.drawable.ic_amazon_logo),
                    positiveButton = CdsPopupButton(getString(R.string.connect_amazon)) {
                        // Confirming goes straight to the email-selected navigation with the popup
                        // turned off.
                        viewModel.navigateToEmailSelected(email = email, showPopup = false)
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)) {
                        viewModel.eventManager.track(
                            TrackEvent.Tapped(
                                TappedAction.ORDER_UPDATES_SETTINGS_REDIRECT_CLOSE,
                            ),
                        )
                    },
                )
            }
        }

        // Each intent emitted by the view model opens the Gmail chooser. Its result arrives in
        // chooseGmailLauncher.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGmailConnection.collect {
                chooseGmailLauncher.launch(it)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // The Microsoft flow uses the activity directly instead of a result launcher. On
            // success it navigates with the connected address.
            viewModel.startMicrosoftConnection.collect { email ->
                viewModel.microsoftConnectionUseCase(
                    requireActivity(),
                    viewModel.successSource,
                    email,
                    { connectedEmail: String -> viewModel.navigateToEmailSelected(connectedEmail, false) },
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself may live on in the back stack.
        _binding = null
    }
}

/** Hands each not yet handled event content of this flow to [action]. */
private suspend fun <T> StateFlow<Event<T>?>.observeContentIfNotHandled(action: (T) -> Unit) {
    // Null values are skipped, and action runs only when getContentIfNotHandled returns content.
    // Collecting a StateFlow never completes, so this suspends until the collecting job is
    // cancelled.
    collect { it?.getContentIfNotHandled()?.let(action) }
}
