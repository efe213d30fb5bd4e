package com.soltezo.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.WebFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/** Shows the `url` argument in a WebView; reached through the to_webNavGraph action. */
@AndroidEntryPoint
class WebFragment : Hilt_WebFragment() {
    private val viewModel: WebViewModel by viewModels()
    private var _binding: WebFragmentBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override val screenViewedEvent: ScreenViewed?
        get() = arguments?.get("screenViewedEvent") as? ScreenViewed ?: ScreenViewed.WEB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) viewModel.handleWebViewError()
            }
        }
        binding.webView.loadUrl(requireArguments().getString("url").orEmpty())

        viewModel.offlineError.observeContentIfNotHandled(viewLifecycleOwner) {
            noConnectionDialog(eventManager = eventManager) { findNavController().popBackStack() }
        }
        viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().popBackStack() }
        binding.closeBtn.setOnClickListener { findNavController().popBackStack() }
    }
}
