/*
 * Shows a claim form in a WebView, loading a URL that the view model builds from the navigation
 * arguments, and leaves the screen when the page reports a submission, the user taps close, or the
 * offline dialog is dismissed. The injected web client handles page callbacks, and its submission
 * flow is forwarded to the view model. File inputs in the page are served by two activity-result
 * launchers, with the WebView's pending callback held in a field until a result arrives.
 */
package com.soltezo.app.ui.typeform

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.databinding.TypeformWebFragmentBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.protect.GetTypeformClaimUrlUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TypeformWebFragment : Hilt_TypeformWebFragment() {
    private val viewModel: TypeformWebViewModel by viewModels()
    private val args: TypeformWebFragmentArgs by navArgs()
    private var _binding: TypeformWebFragmentBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    @Inject
    lateinit var typeformWebClient: TypeformWebClient

    @Inject
    lateinit var loadingIndicator: LoadingIndicator

    /**
     * Holds the WebView's upload callback between onShowFileChooser and the picker result; each
     * path clears it after answering.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val chooseFile =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            filePathCallback = null
        }

    private val chooseFiles =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            filePathCallback?.onReceiveValue(uris.toTypedArray())
            filePathCallback = null
        }

    override val screenViewedEvent: ScreenViewed? = null
    override val showToolbar: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TypeformWebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading indicator on stop so it is not left showing.
        loadingIndicator.hide()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the bridge's flag before collecting, so a true value left from an earlier form
        // does not trigger handleClaimSubmitted at once.
        TypeformWebClient.JsObject._isClaimSubmitted.value = false

        viewLifecycleOwner.addRepeatingJob {
            typeformWebClient.isClaimSubmitted.collect { isClaimSubmitted ->
                if (isClaimSubmitted) {
                    viewModel.handleClaimSubmitted()
                }
            }
        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // An earlier request that is still unanswered gets null before the new callback
                // replaces it.
                this@TypeformWebFragment.filePathCallback?.onReceiveValue(null)

                val accept = fileChooserParams?.acceptTypes?.firstOrNull()
                val type = if (accept.isNullOrEmpty()) "*/*" else accept
                val multiple =
                    fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE

                // Launching only opens the picker, so the callback is stored before its result
                // arrives. Returning true tells the WebView that this fragment will answer the
                // callback.
                if (multiple) chooseFiles.launch(type) else chooseFile.launch(type)
                this@TypeformWebFragment.filePathCallback = filePathCallback
                return true
            }
        }

        with(binding.webView) {
            addJavascriptInterface(TypeformWebClient.JsObject, "TypeformWebClient")
            typeformWebClient.apply {
                // Runs the view model's handler in the view's lifecycle scope, so it is cancelled
                // when the view is destroyed.
                handleWebViewError = { viewLifecycleOwner.lifecycleScope.launch { viewModel.handleWebViewError() } }
            }
            webViewClient = typeformWebClient
        }

        binding.webView.loadUrl(
            viewModel.getTypeformClaimUrl(
                context = requireContext(),
                routeOrderNumber = args.routeOrderNumber,
                stripeTransactionId = args.stripeTransactionId,
                merchantOrderNumber = args.merchantOrderNumber,
                trackingNumber = args.trackingNumber,
                orderId = args.orderId,
                claimSource = GetTypeformClaimUrlUseCase.TypeformClaimSource.APP,
            )
        )

        viewLifecycleOwner.addRepeatingJob {
            viewModel.offlineError.collect {
                // Replaces the failed page with a local one behind the dialog. On dismiss,
                // _binding is used because the view may already be gone, and leaving goes through
                // popBack.
                binding.webView.loadUrl("file:///android_asset/no_connection.html")
                noConnectionDialog(eventManager = eventManager) {
                    _binding?.webView?.stopLoading()
                    _binding?.webView?.destroy()
                    viewModel._popBack.tryEmit(Unit)
                }
            }
        }

        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        viewLifecycleOwner.addRepeatingJob {
            // Handles back navigation that the view model requests, including the request from the
            // offline dialog.
            viewModel.popBack.collect {
                findNavController().popBackStack()
            }
        }
    }
}
