/*
 * Runs the last step of linking an email account. It reads the navigation arguments and picks one
 * of three input forms: IMAP server fields, a provider-generated password, or the account
 * password. It shows that form by posting values into the view model's LiveData, and it
 * re-validates the form on every keystroke. On log-in it turns the typed fields into a settings
 * map for each provider and hands a connection request to the view model. It then answers the view
 * model's navigation events. The binding exists only between onCreateView and onDestroyView. The
 * state set on the view model in onViewCreated must be in place before the log-in handler reads
 * connectionInfo.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.EmailConnectionRequest
import com.soltezo.app.core.repositories.model.EmailServiceProvider
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentLetsConnectBinding
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LetsConnectFragment : Hilt_LetsConnectFragment() {
    /**
     * Given the scroll view, description and email subheader as sensitive views once the screen is
     * set up, and told to drop them when the view is destroyed.
     */
    @Inject
    lateinit var bugReportTool: BugReportTool

    val viewModel: LetsConnectViewModel by viewModels()
    /**
     * Backing field that is non-null only while the view exists; the binding getter throws a
     * NullPointerException if used before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentLetsConnectBinding? = null
    private val binding get() = _binding!!
    val args: LetsConnectFragmentArgs by navArgs()

    /**
     * No screen-view event is supplied; this screen's view is tracked by hand through
     * EmailConnectionFinalStepViewed in onViewCreated.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLetsConnectBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying data binding to the view lifecycle stops its LiveData observers when the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sensitive views are removed while binding still works; after the next step the binding
        // getter would throw.
        with(binding) {
            bugReportTool.removeSensitiveViews(
                letsConnectScrollView,
                letsConnectDescription,
                letsConnectEmailSubheader
            )
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes the onboarding option's enum name as a navigation result before any input is
        // taken, so the value is set even if the user leaves without logging in.
        findNavController().setResult(
            "open_variable_onboarding",
            args.openVariableOnboarding.name,
            null
        )

        // Outlook accounts on a hotmail address are shown under the Hotmail name
        val providerDisplayName = if (
            args.providerConnectionInfo.provider == EmailProvider.OUTLOOK &&
            args.providerConnectionInfo.emailAddress.endsWith("@hotmail.com")
        ) {
            getString(R.string.hotmail_display_name)
        } else {
            getString(args.providerConnectionInfo.provider.displayName)
        }

        val description =
            getString(
                R.string.lets_connect_description_email_and_password,
                providerDisplayName,
                args.providerConnectionInfo.emailAddress
            )

        val spannableDescription = SpannableString(description).apply {
            // The bold span runs from the first place the address appears to the end of the
            // description, so any text after the address in the formatted string is bold too.
            val startEmail = description.indexOf(args.providerConnectionInfo.emailAddress)
            setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                startEmail,
                description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val providerConnectionInfo = args.providerConnectionInfo
        val generatedPasswordDescription = getString(R.string.lets_connect_description_generated_password)
        // Unlike the other texts, this hint uses the provider's own display name and ignores the
        // Hotmail override.
        val generatedPasswordHint = getString(
            R.string.provider_generated_password,
            getString(args.providerConnectionInfo.provider.displayName)
        )
        val providerPasswordHint = getString(
            R.string.lets_connect_email_password_hint,
            providerDisplayName
        )

        viewModel.eventManager.track(
            TrackEvent.EmailConnectionFinalStepViewed(providerConnectionInfo.provider.eventName)
        )
        // The log-in handler below reads connectionInfo and successSource from the view model, so
        // they are set here before any click can happen.
        viewModel.connectionInfo = providerConnectionInfo
        viewModel.connectionSource = args.connectionSource
        viewModel.successSource = args.successSource
        // postValue delivers on the main thread later, so the bound views update after this method
        // returns, not right away.
        viewModel._email.postValue(providerConnectionInfo.emailAddress)
        viewModel._validInputEntered.postValue(false)
        // IMAP is checked first, so an IMAP account with a start URL still gets the server fields.
        // Any other provider with a non-blank startUrl gets the generated-password form; the rest
        // get the plain password field.
        when {
            providerConnectionInfo.provider == EmailProvider.IMAP -> {
                viewModel._descriptionText.postValue(null)
                viewModel._providerGeneratedPasswordHint.postValue(null)
                viewModel._passwordFieldVisible.postValue(false)
                viewModel._imapInputFieldsVisible.postValue(true)
            }
            // Providers with a start URL sign in with a generated app password
            providerConnectionInfo.startUrl.isNotBlank() -> {
                viewModel._descriptionText.postValue(SpannableString(generatedPasswordDescription))
                viewModel._providerGeneratedPasswordHint.postValue(generatedPasswordHint)
                viewModel._passwordFieldVisible.postValue(false)
                viewModel._imapInputFieldsVisible.postValue(false)
            }
            else -> {
                viewModel._descriptionText.postValue(spannableDescription)
                viewModel._providerGeneratedPasswordHint.postValue(null)
                viewModel._passwordFieldVisible.postValue(true)
                // The password hint is posted only in this branch, the only one that shows the
                // password field.
                viewModel._passwordFieldHint.postValue(providerPasswordHint)
                viewModel._imapInputFieldsVisible.postValue(false)
            }
        }
        viewModel.openVariableOnboardingOption = args.openVariableOnboarding

        binding.providerGeneratedPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each single-field watcher validates only its own field's text, because only one of
            // these two fields is shown for a given provider.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateRequiredFields(listOf(s))
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.letsConnectPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateRequiredFields(listOf(s))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val allEmailPasswordEditTextsIMAP = listOf(
            binding.imapEmailPasswordEditText,
            binding.imapIncomingUsernameEditText,
            binding.imapIncomingServerEditText,
            binding.imapIncomingPortEditText,
            binding.imapPasswordEditText,
            binding.imapOutgoingUsernameEditText,
            binding.imapOutgoingServerEditText,
            binding.imapOutgoingPortEditText,
        )

        // Every IMAP field has a watcher that re-validates all eight fields' current text, so a
        // change in any one of them can turn validity on or off.
        allEmailPasswordEditTextsIMAP.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.validateRequiredFields(allEmailPasswordEditTextsIMAP.map { it.text })
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        binding.letsConnectLogInButton.setOnClickListener {
            // YAHOO and AOL send only the generated password. OUTLOOK, EXCHANGE, HOTMAIL and
            // MICROSOFT send the address as username plus the typed password. GMAIL, OFFICE,
            // ICLOUD and UNKNOWN send an empty map. The when has no else, so as an expression it
            // must cover every EmailProvider value, and a new value needs a branch here.
            val configOptions = when (args.providerConnectionInfo.provider) {
                EmailProvider.YAHOO -> {
                    mapOf(
                        "password" to binding.providerGeneratedPasswordEditText.text.toString()
                    )
                }
                EmailProvider.OUTLOOK -> {
                    mapOf(
                        "username" to args.providerConnectionInfo.emailAddress,
                        "password" to binding.letsConnectPasswordEditText.text.toString()
                    )
                }
                EmailProvider.EXCHANGE -> {
                    mapOf(
                        "username" to args.providerConnectionInfo.emailAddress,
                        "password" to binding.letsConnectPasswordEditText.text.toString()
                    )
                }
                EmailProvider.AOL -> {
                    mapOf(
                        "password" to binding.providerGeneratedPasswordEditText.text.toString()
                    )
                }
                EmailProvider.HOTMAIL -> {
                    mapOf(
                        "username" to args.providerConnectionInfo.emailAddress,
                        "password" to binding.letsConnectPasswordEditText.text.toString()
                    )
                }
                EmailProvider.GMAIL -> {
                    mapOf()
                }
                EmailProvider.IMAP -> {
                    // Ports are sent as the raw typed strings. imap_password comes from
                    // imapEmailPasswordEditText and smtp_password from imapPasswordEditText.
                    mapOf(
                        "imap_host" to binding.imapIncomingServerEditText.text.toString(),
                        "imap_port" to binding.imapIncomingPortEditText.text.toString(),
                        "imap_username" to binding.imapIncomingUsernameEditText.text.toString(),
                        "imap_password" to binding.imapEmailPasswordEditText.text.toString(),
                        "smtp_host" to binding.imapOutgoingServerEditText.text.toString(),
                        "smtp_port" to binding.imapOutgoingPortEditText.text.toString(),
                        "smtp_username" to binding.imapOutgoingUsernameEditText.text.toString(),
                        "smtp_password" to binding.imapPasswordEditText.text.toString(),
                        "ssl_required" to (
                                viewModel.sslOptionSelected.value ?: true)
                    )
                }
                EmailProvider.MICROSOFT -> {
                    mapOf(
                        "username" to args.providerConnectionInfo.emailAddress,
                        "password" to binding.letsConnectPasswordEditText.text.toString()
                    )
                }
                EmailProvider.OFFICE -> {
                    mapOf()
                }
                EmailProvider.ICLOUD -> {
                    mapOf()
                }
                EmailProvider.UNKNOWN -> mapOf()
            }
            viewModel.apply {
                eventManager.track(
                    TrackEvent.EmailConnectionFinalStepLogInTapped(
                        connectionInfo.provider.eventName
                    )
                )

                // With simulated verification, the request event is tracked and the screen exits
                // as if the account connected, carrying the address, and no connection request is
                // built.
                if (devOptions.simulateEmailVerification) {
                    eventManager.track(
                        TrackEvent.EmailConnectionRequested(
                            connectionInfo.provider.eventName,
                            successSource
                        )
                    )
                    _popExitNavigation.postValue(Event(connectionInfo.emailAddress.orEmpty()))
                } else {
                    val connectionRequest = EmailConnectionRequest(
                        emailAddress = connectionInfo.emailAddress,
                        emailServiceProvider = EmailServiceProvider(
                            name = connectionInfo.provider.value,
                            settings = configOptions
                        )
                    )

                    // handleLogIn runs on the view model's IO dispatcher and its scope, not the
                    // fragment's, so it can outlive this view.
                    viewModelScope.launch(dispatchers.io) {
                        handleLogIn(emailConnectionRequest = connectionRequest)
                    }
                }

            }
        }

        viewModel.navigation.observeContentIfNotHandled(
            viewLifecycleOwner,
        ) { destination ->
            view.hideSoftKeyboard()
            // The keyboard is hidden first so it does not stay open over the next destination.
            findNavController().navigateSafe(destination)
        }

        viewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner) {
            view.hideSoftKeyboard()
            findNavController().popBackStack()
        }

        viewModel.popExitNavigation.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { emailAddress ->
            view.hideSoftKeyboard()
            // A non-blank address counts as success. So does an exit during onboarding, even with
            // an empty address. Example: "No thanks" posts "". From ONBOARDING, "" is still set as
            // the email_connected result; from any other source no result is set.
            val successfulNavigation =
                emailAddress.isNotBlank() ||
                        args.connectionSource == ConnectionSource.ONBOARDING
            if (successfulNavigation) {
                findNavController().setResult(
                    "email_connected",
                    emailAddress,
                    R.id.emailConnectionNavGraph
                )
            }
            // Pops the whole email connection graph, itself included, whether or not a result was
            // set.
            findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
        }

        viewModel.showSkipDialog.observeContentIfNotHandled(viewLifecycleOwner) {
            // "Connect now" calls monitor.skipCancelled. "No thanks" confirms the skip and posts
            // an empty address into popExitNavigation, which takes the exit path above.
            cdsConfirmationPopup(
                title = getString(R.string.real_talk),
                message = getString(R.string.real_talk_updated_explainer),
                positiveButton = CdsPopupButton(
                    text = getString(R.string.connect_now),
                    callback = viewModel.monitor::skipCancelled
                ),
                negativeButton = CdsPopupButton(
                    text = getString(R.string.no_thanks),
                    callback = {
                        viewModel.monitor.skipConfirmed()
                        viewModel._popExitNavigation.postValue(Event(""))
                    }
                )

            )
        }

        with(binding) {
            // Registration happens after the rest of the setup and is undone in onDestroyView
            // before the binding is cleared.
            bugReportTool.addSensitiveViews(
                letsConnectScrollView,
                letsConnectDescription,
                letsConnectEmailSubheader
            )
        }
    }
}
