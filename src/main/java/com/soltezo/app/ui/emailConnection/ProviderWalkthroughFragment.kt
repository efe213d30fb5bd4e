/*
 * Runs a guided email provider setup inside a WebView and advances the walkthrough steps as loaded
 * page URLs match each step's trigger. On view creation the fragment configures the WebView,
 * copies the navigation arguments into the view model and starts the first step. The page-finished
 * callback then reports URLs back to the view model. System back, the toolbar home item and the
 * skip menu item each post a one-shot event to the view model, and observers here show
 * confirmation popups before leaving the flow. The WebView is registered with the bug report tool
 * as sensitive when the view is set up and removed when the view is destroyed.
 */
package com.soltezo.app.ui.emailConnection

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionLocations
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentProviderWalkthroughBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProviderWalkthroughFragment : Hilt_ProviderWalkthroughFragment() {

    /**
     * Scoped to the fragment rather than its view, so the step index and connection info outlive a
     * view recreation.
     */
    private val viewModel: ProviderWalkthroughViewModel by viewModels()
    private val args: ProviderWalkthroughFragmentArgs by navArgs()

    @Inject
    lateinit var bugReportTool: BugReportTool

    private var _binding: FragmentProviderWalkthroughBinding? = null
    /**
     * Throws if read after onDestroyView has cleared the backing field and before the next
     * onCreateView.
     */
    private val binding get() = _binding!!

    override val screenViewedEvent: ScreenViewed? = null

    override val showToolbar: Boolean = true

    /**
     * Sends system back into the same popBackNavigation event as the toolbar home item, so both
     * show the start-over popup; it is disabled only in that popup's confirm callback.
     */
    private val backListener =
        object : OnBackPressedCallback(/* enabled */ true) {
            override fun handleOnBackPressed() {
                viewModel._popBackNavigation.postValue(Event(Unit))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the skip item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_skip, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentProviderWalkthroughBinding.inflate(inflater, container, false)
        return binding.run {
            // Gives the layout's data binding the view model and the view lifecycle, so bound
            // LiveData stops updating when the view is destroyed.
            viewModel = this@ProviderWalkthroughFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because the binding getter throws once the field is
        // null.
        bugReportTool.removeSensitiveViews(binding.providerWalkthroughWebView)
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel._popBackNavigation.postValue(Event(Unit))
                true
            }

            R.id.skipButton -> {
                // The skip tap and the dialog view are tracked here, while the dialog itself is
                // shown by the showSkipDialog observer in onViewCreated.
                val action = TappedAction.EMAIL_CONNECTION_SKIP_EMAIL_PROVIDER_CONNECTION_SETUP
                val monitor = viewModel.monitor
                monitor.skipTapped(action, viewModel.connectionInfo.provider)
                monitor.skipDialogViewed()
                viewModel._showSkipDialog.postValue(Event(Unit))
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not register a second copy.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backListener)

        // Publishes the onboarding option's enum name under "open_variable_onboarding"; the third
        // argument is null here, whereas the skip path passes the nav graph id.
        findNavController().setResult(
            "open_variable_onboarding",
            args.openVariableOnboarding.name,
            null
        )

        with(binding.providerWalkthroughWebView.settings) {
            // Script, DOM storage and database support are switched on together for the provider's
            // web pages.
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true

            // isForceDarkAllowed exists only from API 29 (Q), which is why the version check comes
            // first in the condition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                binding.providerWalkthroughWebView.isForceDarkAllowed
            ) {
                // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES gives true; a
                // null context or configuration falls through to false.
                val isNightTheme =
                    binding.providerWalkthroughWebView.context
                        ?.resources
                        ?.configuration
                        ?.let { it.uiMode and Configuration.UI_MODE_NIGHT_MASK }
                        ?.let {
                            it == Configuration.UI_MODE_NIGHT_YES
                        } ?: false

                if (isNightTheme) {
                    // Darkening is only ever switched on here; in a day theme the setting is left
                    // as it is.
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, true)
                }
            }
        }

        binding.providerWalkthroughWebView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    webView: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(webView, url)
                    // Every finished URL, null included, is stored before trigger matching.
                    viewModel.connectionInfo.lastKnownUrl = url
                    if (url != null) {
                        // Advance to the next step once the page matches the current step's trigger
                        val step = viewModel.connectionInfo.steps.getOrNull(viewModel.currentStepIndex)
                        if (step != null) {
                            val urlNavigationTrigger = step.urlNavigationTrigger
                            // A blank trigger never matches. Matching is a plain substring test,
                            // so a URL that carries the trigger plus extra path or query text
                            // still advances the step.
                            if (urlNavigationTrigger.isNotBlank() && url.contains(urlNavigationTrigger)) {
                                viewModel.handleStepProgression(false)
                            }
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false lets the WebView load every navigation itself, so redirects
                    // stay inside the walkthrough and each one reaches onPageFinished.
                    return false
                }
            }

        // Load cached URL if present, otherwise fallback to start
        binding.providerWalkthroughWebView.loadUrl(
            args.providerConnectionInfo.lastKnownUrl
                ?: args.providerConnectionInfo.startUrl
        )

        // These view model assignments come before the first handleStepProgression call below.
        val providerConnectionInfo = args.providerConnectionInfo
        viewModel.eventManager.track(
            TrackEvent.EmailProviderConnectionSetupViewed(providerConnectionInfo.provider.eventName)
        )
        viewModel.successSource = args.successSource
        viewModel.connectionSource = args.connectionSource
        viewModel.connectionInfo = providerConnectionInfo
        // Starting at -1 means getOrNull returns null until handleStepProgression moves the index,
        // so no trigger is matched before the first step is active. Only a view model that has
        // shown no step yet starts, so a recreated view keeps the current step.
        viewModel.openVariableOnboardingOption = args.openVariableOnboarding
        if (viewModel.currentStepIndex == -1) {
            viewModel.handleStepProgression(false)
        }

        // Navigation directions emitted by the view model are forwarded once each through
        // navigateSafe.
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        viewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // The back event is tracked each time the popup opens, even if the user then cancels.
            viewModel.monitor.backEvent(ConnectionLocations.EMAIL_PROVIDER_CONNECTION_SETUP)
            cdsConfirmationPopup(
                title = getString(
                    R.string.start_over_question
                ),
                message = getString(
                    R.string.start_over_description
                ),
                negativeButton = CdsPopupButton(
                    text = getString(
                        R.string.start_over_cancel
                    )
                ),
                positiveButton = CdsPopupButton(
                    text = getString(
                        R.string.start_over_confirm
                    ),
                    callback = {
                        backListener.isEnabled = false
                        findNavController().popBackStack()
                    }
                )
            )
        }

        // "Connect now" keeps the user in the walkthrough and only reports the cancel; "No thanks"
        // confirms the skip and leaves the whole email connection graph.
        viewModel.showSkipDialog.observeContentIfNotHandled(viewLifecycleOwner) {
            cdsConfirmationPopup(
                title = getString(
                    R.string.real_talk
                ),
                message = getString(
                    R.string.real_talk_updated_explainer
                ),
                negativeButton = CdsPopupButton(
                    text = getString(
                        R.string.connect_now
                    ),
                    callback = viewModel.monitor::skipCancelled
                ),
                positiveButton = CdsPopupButton(
                    text = getString(
                        R.string.no_thanks
                    ),
                    callback = {
                        viewModel.monitor.skipConfirmed()
                        if (args.connectionSource == ConnectionSource.ONBOARDING) {
                            // Only an onboarding-sourced connection posts an empty
                            // "email_connected" result to the email connection graph, and it does
                            // so before the inclusive pop of that graph.
                            findNavController().setResult(
                                "email_connected",
                                "",
                                R.id.emailConnectionNavGraph
                            )
                        }
                        findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
                    }
                )
            )
        }

        // Comes last in view setup and is paired with the removal in onDestroyView.
        bugReportTool.addSensitiveViews(binding.providerWalkthroughWebView)
    }
}
