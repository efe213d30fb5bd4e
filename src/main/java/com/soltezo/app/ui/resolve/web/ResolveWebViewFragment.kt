/*
 * Shows the page at the view model's URL in a WebView, injects a message-handler script read from
 * assets on every page start, and exposes a JavaScript bridge whose messages show or hide the
 * close button, trigger back, or leave the screen. A file-chooser request from the page stores its
 * callback and opens a photo-source picker. That picker's fragment result then starts either a
 * camera capture into a FileProvider temp file or a content picker, and the chosen Uri, or null,
 * is sent back through the stored callback. Page permission requests are granted only for Persona
 * hosts or the page's own origin, asking for the runtime camera permission first for Persona. Back
 * walks the WebView history before popping the screen.
 */
package com.soltezo.app.ui.resolve.web

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.databinding.WebFragmentBinding
import com.soltezo.app.extensions.visible

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResolveWebViewFragment : Hilt_ResolveWebViewFragment() {

    private var _binding: WebFragmentBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, so WebView callbacks that
     * can fire later use _binding?. instead.
     */
    private val binding get() = _binding!!
    override val screenViewedEvent: ScreenViewed
        get() = ScreenViewed.WEB

    @Inject
    lateinit var loadingIndicator: LoadingIndicator

    private val viewModel: ResolveWebViewViewModel by viewModels()
    /**
     * Holds the camera target Uri between launching takePicture and its result, because the
     * TakePicture contract only returns a Boolean.
     */
    private var lastUri: Uri? = null
    /**
     * Set by onShowFileChooser and answered by the photo-source and picker results, with null
     * whenever the user cancels or picks no source.
     */
    private var handleResult: ValueCallback<Array<Uri>>? = null
    /**
     * Request parked while the runtime camera permission dialog is shown, then granted or denied
     * by requestCameraPermissionResult.
     */
    private var cameraPermission: PermissionRequest? = null
    /**
     * Written on the IO thread and read on the main thread in onPageStarted; a page that starts
     * before the asset is read gets no script injected.
     */
    @Volatile
    private var messageHandlerScript: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the asset off the main thread so inflating the view is not blocked by the read.
        lifecycleScope.launch(Dispatchers.IO) {
            val inputStream = requireContext().assets.open("ResolveMessageHandler.js")
            messageHandlerScript = InputStreamReader(inputStream).use { it.readText() }
        }
        _binding = WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Hides an indicator that onPageStarted may have shown, since onProgressChanged or an
        // error may not run before the screen stops.
        loadingIndicator.hide()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Consumes back presses while the WebView has history, so in-page navigation is
                // undone before leaving this screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // Disabled before popping so this callback no longer intercepts back presses
                    // on its way out.
                    isEnabled = false
                    findNavController().popBackStack()
                }
            }
        })

        setFragmentResultListener("photo_source_result_key") { _, bundle ->
            when (bundle.getString("photo_source_bundle_key")) {
                "photo_source_take_photo" -> {
                    val context = requireContext()
                    // The file becomes JPEG_<stamp>_<random digits>.jpg, with createTempFile
                    // inserting the random part between prefix and suffix.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                    // FileProvider.getUriForFile requires this to match a provider authority
                    // registered for the app.
                    val fileProviderAuthority = "com.soltezo.android.fileprovider"
                    val imageFile = File.createTempFile(
                        "JPEG_${timeStamp}_",
                        ".jpg",
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    )
                    val uri = FileProvider.getUriForFile(
                        context,
                        fileProviderAuthority,
                        imageFile
                    )
                    // Kept because the camera writes to this Uri but reports only success or
                    // failure.
                    lastUri = uri
                    takePicture.launch(uri, null)
                }

                "photo_source_choose_photo" -> {
                    choosePhoto.launch("image/*", null)
                }

                "photo_source_none" -> {
                    // A null value tells the WebView the chooser was cancelled, so the page's file
                    // input can be used again.
                    handleResult?.onReceiveValue(null)
                }
            }
            // Clears any result still stored under this key so a previous source choice is not
            // delivered again.
            parentFragmentManager.clearFragmentResult("photo_source_result_key")
        }

        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true

            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Hides the indicator once the page is mostly loaded instead of waiting for
                    // 100.
                    if (newProgress > 75) loadingIndicator.hide()
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    val origin = request.origin
                    // Persona requests need the app itself to hold CAMERA, so without it the
                    // request is parked and finished in requestCameraPermissionResult.
                    if (isPersonaOrigin(origin)) {
                        if(ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            cameraPermission = request
                            requestCameraPermissionResult.launch(android.Manifest.permission.CAMERA)
                            return
                        }
                        // Grants every resource the page asked for, not only the camera.
                        request.grant(request.resources)
                    } else if (isPageOrigin(origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                    ): Boolean {
                    // Replaces any earlier callback; the result arrives later through the fragment
                    // result listener above.
                    handleResult = filePathCallback
                    findNavController().navigate(ActionOnlyNavDirections(R.id.to_resolvePhotoPickerSourceFragment))
                    // Returning true means this fragment owns filePathCallback and must answer it.
                    return true
                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loadingIndicator.show()
                    // Runs again on each page start because a new document drops scripts evaluated
                    // in the previous one.
                    messageHandlerScript?.let { view?.evaluateJavascript(it, null) }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors expose the close button so the user can leave a page that failed to
                    // load.
                    _binding?.closeBtn?.visible(true)
                    loadingIndicator.hide()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    _binding?.closeBtn?.visible(true)
                    loadingIndicator.hide()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // False lets the WebView load every URL itself rather than handing any to
                    // another app.
                    return false
                }
            }

            // Messages posted by the page are handled on the main thread
            val rfwi = ResolveFragmentWebInterface{ message ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // The bridge may call back off the main thread, so the handling is moved to
                    // Main before touching views or navigation.
                    when (message.type) {
                        MessageType.VIEW_RENDERED -> {
                            // Matches the payload id against enum names; a null payload or unknown
                            // id falls to else and hides the close button.
                            when(ResolveWebViewID.values().firstOrNull { id -> id.name == message.payload?.id }) {
                                ResolveWebViewID.FIND_ORDER -> {
                                    // Goes through the back callback above, so the WebView steps
                                    // back in history if it can and otherwise pops this screen.
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                }
                                ResolveWebViewID.ORDER_SUMMARY -> {
                                    _binding?.closeBtn?.visibility = View.VISIBLE
                                }
                                else -> _binding?.closeBtn?.visibility = View.GONE
                            }
                        }

                        MessageType.ACTION -> {
                            // Actions are matched on each entry's value field, not its name as
                            // view ids are.
                            when(ResolveWebAction.values().firstOrNull { action -> action.value == message.payload?.id }) {
                                ResolveWebAction.NAVIGATE_EXTERNAL -> {
                                    _binding?.closeBtn?.visibility = View.VISIBLE
                                }

                                ResolveWebAction.CLOSE_WEBVIEW -> findNavController().popBackStack()
                                else -> false
                            }
                        }

                        else -> false
                    }
                }
            }

            // The page reaches the bridge as window.resolveWebInterface.
            webView.addJavascriptInterface(rfwi, "resolveWebInterface")
            binding.closeBtn.setOnClickListener { findNavController().popBackStack() }
            webView.loadUrl(viewModel.url)
        }
    }

    private fun isPersonaOrigin(origin: Uri): Boolean {
        val host = origin.host?.lowercase(Locale.US) ?: return false
        return origin.scheme == "https" &&
            (host == "withpersona.com" || host.endsWith(".withpersona.com"))
    }

    private fun isPageOrigin(origin: Uri): Boolean {
        val page = Uri.parse(viewModel.url)
        val host = origin.host ?: return false
        return origin.scheme.equals(page.scheme, ignoreCase = true) &&
            host.equals(page.host, ignoreCase = true) &&
            origin.port == page.port
    }

    /**
     * On success the captured file's Uri from lastUri is sent to the chooser callback; on failure
     * null is sent.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            lastUri?.let { handleResult?.onReceiveValue(arrayOf(it)) }
        } else {
            handleResult?.onReceiveValue(null)
        }
    }

    /**
     * GetContent gives null when the user backs out, which is passed on as a cancelled choice.
     */
    private val choosePhoto =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { handleResult?.onReceiveValue(arrayOf(it)) } ?: run {
                handleResult?.onReceiveValue(null)
            }
        }

    /**
     * Finishes the parked Persona request with the resources it originally asked for, or denies it
     * if the user refuses.
     */
    private val requestCameraPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            cameraPermission?.grant(cameraPermission?.resources)
        } else {
            cameraPermission?.deny()
        }
    }
}
