/*
 * Hosts a sign-in web view and drives it from view-model state. onCreateView inflates the binding,
 * and onViewCreated wires the close button, the layout listener and one repeating job per slice of
 * uiState. onDestroyView removes the listener and the sensitive-view registration, then drops the
 * binding. On each resume, once the web client reports the two-step verification title, the first
 * clipboard item is put into the page's code field and the form is submitted. Keyboard visibility
 * is worked out from layout height and used to hide the header.
 */
package com.soltezo.app.ui.armorPiercer

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentArmorPiercerBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.util.biometrics.ShowBiometricPromptUseCase
import com.soltezo.app.util.setResult
import com.soltezo.app.work.AmazonWebClient
import com.soltezo.app.work.AmazonWebClientFactory
import com.soltezo.app.api.util.Connectivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber
import kotlinx.coroutines.flow.map

/**
 * Registers itself as the global layout listener, so onGlobalLayout runs on every layout pass of
 * the view tree.
 */
@AndroidEntryPoint
class ArmorPiercerFragment :
    Hilt_ArmorPiercerFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {
    @Inject
    lateinit var bugReportTool: BugReportTool

    val viewModel by viewModels<ArmorPiercerViewModel>()

    private val args: ArmorPiercerFragmentArgs by navArgs()

    @Inject lateinit var amazonWebClientFactory: AmazonWebClientFactory
    @Inject lateinit var showBiometricPrompt: ShowBiometricPromptUseCase

    override val shouldHideInBackground = true

    /**
     * Kept so that onDestroyView removes the listener from the same observer it was added to in
     * onViewCreated.
     */
    private var viewTreeObserver: ViewTreeObserver? = null

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window; onGlobalLayout reads _binding with safe calls instead.
     */
    var _binding: FragmentArmorPiercerBinding? = null
    private val binding get() = _binding!!

    /**
     * No automatic screen event here, because onResume tracks the view itself so it can attach the
     * opened-from parameter.
     */
    override val screenViewedEvent: ScreenViewed?
        get() = null

    @Inject
    lateinit var connectivity: Connectivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentArmorPiercerBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A ViewTreeObserver that is no longer alive throws on removal, hence the isAlive check.
        if (viewTreeObserver?.isAlive == true) {
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        // Must run before the binding is cleared, since binding throws once _binding is null; it
        // undoes the registration made at the end of onViewCreated.
        bugReportTool.removeSensitiveViews(binding.webView)
        _binding = null
    }

    override fun onGlobalLayout() {
        // Height not covered by the fragment's root: for example, a root view of 2400 px and a
        // fragment root of 1500 px give 900, and missing views give 0.
        val heightDiff = _binding?.root?.rootView?.height?.minus(_binding?.root?.height ?: 0) ?: 0
        // A gap over 500 px counts as a shown keyboard, so 900 hides the header while 200 leaves
        // it visible.
        val isKeyboardVisible = heightDiff > 500
        _binding?.armorPiercerHeader?.gone(isKeyboardVisible)
    }

    override fun onResume() {
        super.onResume()
        // Null when the web view's client is some other type, which skips the autofill entirely.
        val titleSeen =
            (binding.webView.webViewClient as? AmazonWebClient)?.twoStepVerificationTitleSeen
        if (titleSeen == true) {
            binding.root.post {
                // An empty clipboard, or a clip without text, ends the chain in null and nothing
                // is injected.
                val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val otpValue = manager?.primaryClip?.getItemAt(0)?.text?.toString()
                if (otpValue != null) {
                    // Quoted and %-escaped so the clipboard text stays a plain string literal in the javascript: URL
                    val otpLiteral = JSONObject.quote(otpValue).replace("%", "%25")
                    try {
                        // For clipboard text 12%3 the literal becomes "12%253" with quotes, which
                        // URL decoding turns back into the string 12%3. The script does nothing if
                        // the code field is absent, and clicks the sign-in button only for a
                        // non-empty value.
                        binding.webView.loadUrl(
                            """
                    javascript:(function() {
                        var otpField = document.getElementById("auth-mfa-otpcode");
                        if (otpField != null) {
                            otpField.value = $otpLiteral;
                            var submitButton = document.getElementById("auth-signin-button");
                            if (otpField.value.length > 0 && otpField != null) {
                                submitButton.click()
                            }
                        }
                    })()
                """
                        )
                    } catch (e: Exception) {
                        // Load failures are only logged, and the rest of onResume still runs.
                        Timber.d("Armor Piercer: otp error: ${e.message}")
                    }
                }
            }
        }

        // Tracked on every resume, so each return to this screen records another view.
        viewModel.eventManager.track(
            TrackEvent.ViewScreen(
                ScreenViewed.AMAZON_SIGN_IN,
                mapOf(AdditionalEventParameters.OPENED_FROM.value to viewModel.getOpenedFromValue()),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show loading indicator.
        _binding?.loading?.visible(true)

        // Passes the onboarding variant's name under this key to setResult before any listeners or
        // jobs are set up.
        findNavController().setResult(
            "open_variable_onboarding",
            args.openVariableOnboarding.name,
            null
        )

        val close = ArmorPiercerCloseCallback(this)
        // Each tap invokes the callback object built from this fragment.
        binding.armorPiercerClose.setOnClickListener { close() }

        viewTreeObserver = view.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)

        // All jobs below read the same uiState flow through different projections, apart from the
        // onboarding action flow; navigateTo is collected by a collector that holds the fragment.
        val state = viewModel.uiState
        viewLifecycleOwner.addRepeatingJob { observeSignInResult(SignInResultFlow(state), this@ArmorPiercerFragment) }
        viewLifecycleOwner.addRepeatingJob { observeOperation(OperationFlow(state), this@ArmorPiercerFragment) }
        viewLifecycleOwner.addRepeatingJob { observeOnboardingAction(viewModel.onboardingAction, this@ArmorPiercerFragment) }
        viewLifecycleOwner.addRepeatingJob { observeBiometricPrompt(state.map { it.showBiometricAuthPrompt }) }
        viewLifecycleOwner.addRepeatingJob { observeBiometricPromptRetry(SavePromptPairFlow(state)) }
        viewLifecycleOwner.addRepeatingJob { observeBiometricSaveQuestion(BiometricTypeFlow(state)) }
        // Only an exact true counts, so a null error flag maps to false.
        viewLifecycleOwner.addRepeatingJob { observeNoConnection(NoConnectionErrorFlow(state).map { it == true }) }
        viewLifecycleOwner.addRepeatingJob {
            state.map { it.navigateTo }.collect(FragmentNavigationCollector(this@ArmorPiercerFragment))
        }

        // Back presses are routed through the view model as OnboardingAction.Back when this
        // screen was opened from onboarding.
        if (args.fromOnboarding) {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and never outlives it.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel._onboardingAction.tryEmit(OnboardingAction.Back)
            }
        }

        // Registered once all wiring is done, and removed again in onDestroyView.
        bugReportTool.addSensitiveViews(binding.webView)
    }
}
