package com.soltezo.app.ui.armorPiercer

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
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
import java.net.MalformedURLException
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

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

    private var viewTreeObserver: ViewTreeObserver? = null

    var _binding: FragmentArmorPiercerBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView, and throws outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The screen view is tracked manually in onResume instead, so that it can carry the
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
        // A dead observer throws on removal, so it is only detached while still alive.
        if (viewTreeObserver?.isAlive == true) {
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        // This must run before _binding is cleared, because the binding getter throws once it is
        // null.
        bugReportTool.removeSensitiveViews(binding.webView)
        _binding = null
    }

    override fun onGlobalLayout() {
        // The fragment root is shorter than the window's root view while the soft keyboard is
        // open. For example, 2400 minus 1700 gives a 700 px gap, so the header is hidden. With no
        // binding the gap counts as 0.
        val heightDiff = _binding?.root?.rootView?.height?.minus(_binding?.root?.height ?: 0) ?: 0
        // Any gap up to 500 px, such as system bars, is not treated as a keyboard.
        val isKeyboardVisible = heightDiff > 500
        _binding?.armorPiercerHeader?.gone(isKeyboardVisible)
    }

    override fun onResume() {
        super.onResume()
        val titleSeen =
            (binding.webView.webViewClient as? AmazonWebClient)?.twoStepVerificationTitleSeen
        // This is only true once the shouldLoadUrl collector has installed an AmazonWebClient and
        // that client has seen the two-step page. Before that the cast yields null and nothing is
        // injected.
        if (titleSeen == true) {
            // The clipboard read runs in a later main-thread message, not inside onResume itself.
            binding.root.post {
                val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val otpValue = manager?.primaryClip?.getItemAt(0)?.text?.toString()
                if (otpValue != null) {
                    // Quoted and %-escaped so the clipboard text stays a plain string literal in the javascript: URL
                    val otpLiteral = JSONObject.quote(otpValue).replace("%", "%25")
                    try {
                        // This fills the OTP field with the clipboard text and clicks sign-in. It
                        // does nothing if the page has no element with that id.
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
                        Timber.d("Armor Piercer: otp error: ${e.message}")
                    }
                }
            }
        }

        // This fires on every resume, including returns from the background.
        viewModel.eventManager.track(
            TrackEvent.ViewScreen(
                ScreenViewed.AMAZON_SIGN_IN,
                mapOf(AdditionalEventParameters.OPENED_FROM.value to viewModel.openedFromValue),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show loading indicator.
        _binding?.loading?.visible(true)

        // The enum is passed by name under this key, as a navigation result.
        findNavController().setResult(
            "open_variable_onboarding",
            args.openVariableOnboarding.name,
            null
        )

        binding.armorPiercerClose.setOnClickListener {
            // This closes the whole activity rather than popping this destination.
            activity?.finish()
        }

        viewTreeObserver = view.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)

        val showBiometricAuthPrompt = viewModel.uiState
            .map { it.showBiometricAuthPrompt }
            .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            showBiometricAuthPrompt.collect {
                showBiometricPrompt(
                    cipher = it.first,
                    biometricType = it.second,
                    callback = { isSuccess, message ->
                        viewModel.onBiometricAuthPromptOutcome(isSuccess, message)
                    },
                )
            }
        }

        val shouldLoadUrlFlow = viewModel.uiState
            .map { it.shouldLoadUrl }
            .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            shouldLoadUrlFlow.collect { shouldLoadUrl ->
                if (shouldLoadUrl) {
                    // This is reported before the client is built, so the loading state is set
                    // before any page callback can run.
                    viewModel.onUrlLoading()

                    val url = args.amazonUrl

                    try {
                        binding.webView.webViewClient =
                            amazonWebClientFactory.create(
                                amazonUrl = url,
                                redirectApprovedDomains =
                                    if (args.mode == ArmorPiercerViewModel.MODE_ONBOARDING) {
                                        AmazonDomains.allonboardingDomains
                                    } else {
                                        AmazonDomains.allamzDomains
                                    },
                                instructions = args.instructions,
                                onRedirect = {
                                    viewModel.onUrlLoading()
                                },
                                onPageFinished = {
                                    binding.loading.gone(true)
                                    viewModel.onUrlLoaded()
                                },
                                onSignIn = {
                                    viewModel.showBiometricAuthPrompt(true, args.instructions?.redirectUrl)
                                },
                                onError = {
                                    showConfirmationDialog(
                                        viewModel = viewModel,
                                        title = context?.getString(
                                            R.string.generic_error_alert_title
                                        ) ?: "",
                                        body =
                                            if (context?.isInternetOnline() == true) {
                                                context?.getString(
                                                    R.string.generic_error_alert_body
                                                ) ?: ""
                                            } else {
                                                context?.getString(
                                                    R.string.no_internet_body
                                                ) ?: ""
                                            },
                                        onPositiveAction = {
                                            findNavController().popBackStack()
                                        },
                                        negativeAction = null,
                                    )
                                },
                                context = context,
                            )

                        // JavaScript is required here, including for the javascript: URL injected
                        // in onResume. File access stays off.
                        binding.webView.settings.apply {
                            javaScriptEnabled = true
                            allowUniversalAccessFromFileURLs = false
                            allowFileAccess = false
                        }
                        // The no-cache header asks for a fresh copy of the sign-in page instead of
                        // a cached one.
                        binding.webView.loadUrl(url, mapOf(Pair("Cache-Control", "no-cache")))
                    } catch (e: MalformedURLException) {
                        showConfirmationDialog(
                            viewModel = viewModel,
                            title = context?.getString(R.string.generic_error_alert_title) ?: "",
                            body =
                                if (context?.isInternetOnline() == true) {
                                    context?.getString(R.string.generic_error_alert_body) ?: ""
                                } else {
                                    context?.getString(R.string.no_internet_body) ?: ""
                                },
                            onPositiveAction = {
                                findNavController().popBackStack()
                            },
                            negativeAction = null,
                        )
                    }
                }
            }
        }

        val recaptchaTitleFlow = viewModel.uiState
            .map { it.recaptchaTitle }
            .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            recaptchaTitleFlow.collect { recaptchaTitle ->
                showConfirmationDialog(
                    viewModel = viewModel,
                    title = recaptchaTitle,
                    body = getString(R.string.recaptcha_encountered_description),
                    onPositiveAction = {},
                    negativeAction = null,
                )
            }
        }

        // There is no distinctUntilChanged here, so every state carrying a non-null value shows
        // the dialog again. The pair holds the body resource first and the title resource second.
        val finishWithErrorFlow = viewModel.uiState
            .mapNotNull { it.finishWithError }
        viewLifecycleOwner.addRepeatingJob {
            finishWithErrorFlow.collect {
                // Confirming ends every activity in the task, not just this one.
                showConfirmationDialog(
                    viewModel = viewModel,
                    title = getString(it.second),
                    body = getString(it.first),
                    onPositiveAction = {
                        activity?.finishAffinity()
                    },
                    negativeAction = null,
                )
            }
        }

        val onSignInCompleteFlow = viewModel.uiState
            .mapNotNull { it.onSignInComplete }
        viewLifecycleOwner.addRepeatingJob {
            onSignInCompleteFlow.collect {
                // The result is keyed by mode with an empty bundle. Listeners registered under
                // that key are notified before navigating or finishing.
                setFragmentResult(args.mode, bundleOf())

                // Onboarding continues to the default payment method and forwards the referral and
                // incentive arguments. Other modes just finish.
                if (args.mode == ArmorPiercerViewModel.MODE_ONBOARDING) {
                    findNavController()
                        .navigate(
                            OnboardingNavigationGraph.DEFAULT_PAYMENT_METHOD,
                            bundleOf(
                                OnboardingNavigationGraph.OPENED_FROM_ARG to args.openedFrom,
                                OnboardingNavigationGraph.REFERRAL_CODE_ARG to args.referralCode,
                                OnboardingNavigationGraph.INCENTIVE_NAME_ARG to args.incentiveName,
                            ),
                        )
                } else {
                    activity?.finish()
                }
            }
        }

        // The back-press override is only registered when this screen was opened from onboarding.
        // Back presses are routed through the view model as OnboardingAction.Back.
        if (args.fromOnboarding) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel._onboardingAction.tryEmit(OnboardingAction.Back)
            }

            val onboardingAction = viewModel.onboardingAction
            viewLifecycleOwner.addRepeatingJob {
                onboardingAction.collect {
                    when (it) {
                        OnboardingAction.Back -> {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            }
        }

        // The web view is hidden from bug reports while the view exists, and is unregistered in
        // onDestroyView.
        bugReportTool.addSensitiveViews(binding.webView)
    }
}
