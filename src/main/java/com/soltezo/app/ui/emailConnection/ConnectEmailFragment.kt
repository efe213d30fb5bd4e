/*
 * Lets the user connect an email account, either by typing an address and submitting it or through
 * a Google account chooser followed by a permissions screen. Each text change is trimmed into
 * connectEmailViewModel.email, and validEmail decides whether the next button is enabled. On the
 * Google path, chooseGmailLauncher hands the chosen-account Intent to gmailPermissionsLauncher.
 * When that succeeds, the source is stored in emailConnectedWithSuccess and a pop-back event is
 * posted, which the observers here turn into a navigation result and a popBackStack. A successful
 * typed submission arrives through addSucceeded and leads to the verify-email screen.
 */
package com.soltezo.app.ui.emailConnection

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentConnectEmailBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.extensions.setSingleClickListener
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConnectEmailFragment : Hilt_ConnectEmailFragment() {
    override val screenViewedEvent: ScreenViewed = ScreenViewed.ADD_AN_EMAIL

    /**
     * One comma-separated string naming both provider values, e.g. "<google value>, <email
     * value>", rather than one entry per provider.
     */
    override val customEventParams: Map<String, String> =
        mapOf("available_providers" to "${EventProvider.GOOGLE.value}, ${EventProvider.EMAIL.value}")

    /**
     * Holds the view binding only while the view exists. It is set in onCreateView and set back to
     * null in onDestroyView and again in onDestroy.
     */
    var _binding: FragmentConnectEmailBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var bugReportTool: BugReportTool

    // UI lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated first and then bound, so the returned root is the same view the
        // binding wraps.
        val view = inflater.inflate(R.layout.fragment_connect_email, container, false)
        _binding = FragmentConnectEmailBinding.bind(view)
        return view
    }

    /**
     * The binding is cleared at the end of onDestroyView, after it reads
     * binding.emailAddressEditText to unregister it.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // ViewModels and Launchers

    // Successful email connection via Gmail will pop view off navstack & set live data value
    val gmailPermissionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            connectEmailViewModel.gmailConnectionUseCase.invoke(
                owner = this,
                result = result,
                successSource = args.successSource,
                onSuccess = { source ->
                    connectEmailViewModel._emailConnectedWithSuccess.value = source ?: ""
                    connectEmailViewModel._popBackNavigation.postValue(Event(source ?: ""))
                },
                onConnectionError = { e -> e.show(true) },
            )
        }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * while the fragment is being created, not after it is started. Both launchers read
     * connectEmailViewModel and args only inside their callbacks, after those delegates can
     * resolve.
     */
    val chooseGmailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On a successful account choice the use case passes an Intent to
            // launchGmailPermissions. Errors from choosing are passed to an empty callback, so
            // nothing is shown for them here.
            connectEmailViewModel.gmailConnectionUseCase.handleChooseGmailResult(
                owner = this,
                result = it,
                onChooseSuccess = ::launchGmailPermissions,
                onError = { _, _ -> },
            )
        }

    /**
     * Scoped to this fragment, so the view model survives view recreation but not removal of the
     * fragment.
     */
    val connectEmailViewModel: ConnectEmailViewModel by viewModels()
    val args: ConnectEmailFragmentArgs by navArgs()

    // Overrides
    override fun onDestroyView() {
        // Must run before super.onDestroyView and before _binding is nulled, because binding
        // throws once _binding is null. It undoes the registration made at the end of
        // onViewCreated.
        bugReportTool.removeSensitiveViews(binding.emailAddressEditText)
        // Hides any loading indicator so it does not stay up after this view is gone.
        connectEmailViewModel.loadingIndicator.hide()

        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailAddressEditText.setText(args.email)
        connectEmailViewModel.email = binding.emailAddressEditText.text.toString().trim()
        // Seeds validEmail so the next button's enabled state matches the prefilled address before
        // any typing.
        connectEmailViewModel._validEmail.value = connectEmailViewModel.email.isValidEmail()

        // Starts collecting the flow that can reveal the alternate connect-account container.
        handleConnectionEmailContainer()

        // Setup nav arguments
        connectEmailViewModel.setup(
            openVariableOnboardingOption = args.openVariableOnboarding,
            connectionSource = args.connectionSource,
        )

        // Pass the onboarding option back to the previous destination
        findNavController().setResult("open_variable_onboarding", args.openVariableOnboarding.name, null)

        // Setup callbacks
        binding.emailAddressEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                // Runs on every edit, keeping email trimmed and validEmail recomputed, so the next
                // button tracks each keystroke.
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    with(connectEmailViewModel) {
                        val inputValue = charSequence.toString()
                        email = inputValue.trim()
                        _validEmail.value = email.isValidEmail()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        binding.connectEmailCloseButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Logs the tap, then emits the account-chooser Intent into _chooseAccount. The chooser
        // opens only through the collector started below, which launches chooseGmailLauncher.
        binding.googleButton.setOnClickListener {
            connectEmailViewModel.monitor.tappedContinueWithButton(provider = EmailProvider.GMAIL)
            connectEmailViewModel._chooseAccount.tryEmit(
                connectEmailViewModel.gmailConnectionUseCase.getGoogleChooseAccountIntent(),
            )
        }

        // The next button is shown when the field gains focus. Losing focus does not hide it
        // again.
        binding.emailAddressEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.connectEmailNextButton.visible(true)
            }
        }

        binding.emailAddressEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Submit only a valid email, as the next button does
                if (connectEmailViewModel.validEmail.value == true) {
                    connectEmailViewModel.handleSubmitEmail()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling for
            // GO or DONE still runs.
            false
        }

        // Collection is tied to viewLifecycleOwner, so Intents emitted by either Google button
        // reach chooseGmailLauncher only while the view exists.
        viewLifecycleOwner.addRepeatingJob {
            connectEmailViewModel.chooseAccount.collect { pendingIntent ->
                chooseGmailLauncher.launch(pendingIntent, null)
            }
        }

        // Shows the no-connection dialog for each offline event delivered through the Event
        // wrapper.
        connectEmailViewModel.offlineDialog.observeContentIfNotHandled(viewLifecycleOwner) {
            noConnectionDialog(eventManager) { }
        }

        connectEmailViewModel.validEmail.observe(viewLifecycleOwner) { isValid ->
            binding.connectEmailNextButton.isEnabled = isValid
        }

        // Trigger open email app
        connectEmailViewModel.addSucceeded.observeContentIfNotHandled(viewLifecycleOwner) { isSuccessful ->
            if (isSuccessful) {
                // Builds the verify-email destination with blank deeplink fields and the current
                // trimmed email, forwarding source and onboarding arguments unchanged.
                val destination =
                    ConnectEmailFragmentDirections.actionConnectEmailFragmentToVerifyEmailFragment(
                        connectionSource = args.connectionSource,
                        email = connectEmailViewModel.email,
                        deeplinkVerificationCode = "",
                        deeplinkEmailId = "",
                        successSource = args.successSource,
                        openVariableOnboarding = args.openVariableOnboarding,
                    )

                // Targets any app in the email category. NEW_TASK starts it outside this app's
                // task.
                val intent =
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_EMAIL)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                // With no matching email app, it goes straight to verification. Otherwise it logs
                // the popup view and asks first, and both popup buttons still navigate to the same
                // destination; "open" starts the email app before navigating.
                if (requireContext().packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                    findNavController().navigateSafe(destination)
                } else {
                    connectEmailViewModel.monitor.eventManager.track(
                        TrackEvent.ViewScreen(ScreenViewed.OPEN_EMAIL_POPUP, null),
                    )

                    cdsConfirmationPopup(
                        title = getString(R.string.open_email_prompt_title),
                        positiveButton =
                            CdsPopupButton(
                                text = getString(R.string.open_email_app),
                                callback = {
                                    connectEmailViewModel.monitor.eventManager.track(
                                        TrackEvent.Tapped(TappedAction.OPEN_EMAIL_POPUP_YES, null),
                                    )
                                    startActivity(intent)
                                    findNavController().navigateSafe(destination)
                                },
                            ),
                        negativeButton =
                            CdsPopupButton(
                                text = getString(R.string.no_thanks_lowercase),
                                callback = {
                                    connectEmailViewModel.monitor.eventManager.track(
                                        TrackEvent.Tapped(TappedAction.OPEN_EMAIL_POPUP_NO, null),
                                    )
                                    findNavController().navigateSafe(destination)
                                },
                            ),
                    )
                }
            }
        }

        // Submits the typed email. Success comes back through addSucceeded above.
        binding.connectEmailNextButton.setSingleClickListener {
            connectEmailViewModel.handleSubmitEmail()
            true
        }

        // Fires after a successful Gmail permissions result, which posts this event.
        connectEmailViewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // A null success source is stored as "", so blank values are skipped and no
        // "email_connected" result is set for them.
        viewLifecycleOwner.addRepeatingJob {
            connectEmailViewModel.emailConnectedWithSuccess.collect { source ->
                if (source.isNotBlank()) {
                    findNavController().setResult("email_connected", source, null)
                }
            }
        }

        // Marks the email field as sensitive for the bug report tool. It is removed again in
        // onDestroyView.
        bugReportTool.addSensitiveViews(binding.emailAddressEditText)
    }

    /**
     * Only a true emission acts: it shows the container and wires its buttons, and a false
     * emission leaves the container as it is. Each true emission replaces the previous listeners.
     * Its Google button mirrors the main one, and its email button submits the typed address.
     */
    private fun handleConnectionEmailContainer() {
        viewLifecycleOwner.addRepeatingJob {
            connectEmailViewModel.showConnectEmailContainer.collect {
                if (it) {
                    binding.containerConnectAccount.root.visible(true)

                    binding.containerConnectAccount.googleButton.setOnClickListener {
                        connectEmailViewModel.monitor.tappedContinueWithButton(provider = EmailProvider.GMAIL)
                        connectEmailViewModel._chooseAccount.tryEmit(
                            connectEmailViewModel.gmailConnectionUseCase.getGoogleChooseAccountIntent(),
                        )
                    }

                    binding.containerConnectAccount.buttonConnectWithEmail.setOnClickListener {
                        connectEmailViewModel.handleSubmitEmail()
                    }

                    binding.containerConnectAccount.imageviewClose.setOnClickListener {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Passed as onChooseSuccess, so the chooser's result Intent opens the permissions flow whose
     * result reaches gmailConnectionUseCase.invoke.
     */
    private fun launchGmailPermissions(intent: Intent) {
        gmailPermissionsLauncher.launch(intent)
    }
}
