package com.soltezo.app.ui.protect

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.databinding.WebFragmentBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * This class represents the fragment for the Stripe checkout web page.
 * It is used to display the Stripe checkout page in a web view.
 * It also provides access to the Stripe checkout page's view model, StripeWebViewModel.
 */
@AndroidEntryPoint
class StripeWebFragment : Hilt_StripeWebFragment() {
    @Inject
    lateinit var loadingIndicator: LoadingIndicator

    val args by navArgs<StripeWebFragmentArgs>()

    val viewModel by viewModels<StripeWebViewModel>()

    private var _binding: WebFragmentBinding? = null

    private val binding get() = _binding!!

    override val screenViewedEvent: ScreenViewed? = null

    override val showToolbar = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        loadingIndicator.hide()
    }

    /**
     * Configures the web view, loads the Stripe checkout page and
     * observes the view model's events.
     * @param view The View that was created by onCreateView.
     * @param savedInstanceState The previously saved instance state, or
     * null if there is nothing to restore.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        binding.webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    super.onProgressChanged(view, newProgress)

                    if (newProgress > 75) {
                        loadingIndicator.hide()
                    }
                }
            }
        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean = false

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                }

                /**
                 * Checks the URL for the presence of the "protect-order-complete" string.
                 * If the string is present, it triggers the necessary actions to handle the
                 * successful completion of a Protect purchase:
                 *  * removes PPP_PURCHASE_IN_PROGRESS_KEY from the previous back stack entry
                 *  * builds the claim URL and calls handleSuccessfulPurchase
                 *
                 * Then displays a loading indicator.
                 */
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    if (url?.contains("protect-order-complete") == true) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>(
                            "PPP_PURCHASE_IN_PROGRESS_KEY",
                        )
                        val trackingNumberResponse = Uri.parse(url).lastPathSegment.orEmpty()
                        val lazilyClaimUrl =
                            viewModel.getTypeformClaimUrl(
                                requireContext(),
                                args.routeOrderId,
                                trackingNumberResponse,
                                args.merchantOrderNumber,
                                args.trackingNumber,
                                args.orderId,
                                GetTypeformClaimUrlUseCase.TypeformClaimSource.EMAIL,
                            )
                        viewModel.handleSuccessfulPurchase(trackingNumberResponse, lazilyClaimUrl)
                    }
                    loadingIndicator.show()
                }

                /**
                 * Receives a notification about an error that occurred while
                 * loading the page.
                 * Calls the superclass's [WebViewClient.onReceivedError] method,
                 * then, for a main-frame failure only, hides the loading indicator
                 * and calls [StripeWebViewModel.handleWebViewError] to handle the error.
                 */
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame != true) return
                    loadingIndicator.hide()
                    viewModel.handleWebViewError()
                }
            }
        val stripeUrl =
            buildString {
                append(
                    if (viewModel.postPurchaseProtectRepository.shouldUseDevStripeURL) {
                        "https://buy.stripe.com/test_fZecQQcQAe780y46oo"
                    } else {
                        viewModel.protectValue.baseStripeUrl
                    },
                )
                append("?client_reference_id=" + viewModel.args.orderId)
                viewModel.sessionManager.currentUser?.email?.let { email ->
                    append("&prefilled_email=" + Uri.encode(email))
                }
            }
        binding.webView.loadUrl(stripeUrl)

        viewModel.offlineError.observeContentIfNotHandled(
            viewLifecycleOwner,
        ) {
            binding.webView.loadUrl("file:///android_asset/no_connection.html")
            noConnectionDialog(eventManager) {
                // stop the web view and go back
                _binding?.webView?.stopLoading()
                _binding?.webView?.destroy()
                viewModel._popBack.value = Event(Unit)
            }
        }

        viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.showConfirmation.observeContentIfNotHandled(
            viewLifecycleOwner,
        ) {
            cdsConfirmationPopup(
                title = getString(R.string.order_is_protected_title),
                message = getString(R.string.order_is_protected_description),
                positiveButton = CdsPopupButton(getString(R.string.sound_good)),
                lottieFileName =
                    if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                        == Configuration.UI_MODE_NIGHT_YES
                    ) {
                        "lottie-animations/check_shield_dark.json"
                    } else {
                        "lottie-animations/check_shield.json"
                    },
            )
            findNavController().popBackStack()
        }
    }
}
