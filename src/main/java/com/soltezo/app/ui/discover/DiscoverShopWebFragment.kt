/*
 * Shows a web page full-screen inside a bottom-sheet dialog, with back, forward, refresh, options,
 * share and close controls, and watches the page for a completed checkout. onCreateView starts
 * reading a JavaScript asset into script on the IO dispatcher while it inflates the layout.
 * onViewCreated then sets up the WebView, registers a JavaScript interface and loads a page. Each
 * page start waits on scriptJob before evaluating the script. Checkout data posted back through
 * the interface is kept on the view model, and onDismiss hands it, or a dismissal flag, to the
 * previous back stack entry.
 */
package com.soltezo.app.ui.discover

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.DiscoverShopWebViewBottomSheetNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.ShareBroadcastReceiver
import com.soltezo.app.databinding.FragmentDiscoverShopWebFragmentBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

import dagger.hilt.android.AndroidEntryPoint

import java.io.InputStreamReader

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverShopWebFragment : Hilt_DiscoverShopWebFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated, updateScreen and onStop may only run after it.
     */
    lateinit var binding: FragmentDiscoverShopWebFragmentBinding

    @Inject
    lateinit var devOptions: DevOptions

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Holds checkoutData between the JavaScript callback and onDismiss.
     */
    private val viewModel by viewModels<DiscoverShopWebViewModel>()
    val args: DiscoverShopWebFragmentArgs by navArgs()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only options and share are hidden; back, forward, refresh and close stay usable.
        if (args.hideNavigation) {
            binding.options.visibility = View.GONE
            binding.share.visibility = View.GONE
        }

        with(binding.webView) {
            // JavaScript must be on for the evaluated script and the registered interface to work;
            // DOM storage and database support serve pages that use web storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView,
                        newProgress: Int,
                    ) {
                        super.onProgressChanged(view, newProgress)
                        // The indicator hides before the load finishes: progress 76 hides it, 75
                        // leaves it shown. onPageStarted shows it again on the next navigation.
                        if (newProgress > 75) {
                            binding.loadingIndicator.gone(true)
                        }
                    }
                }

            webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // Returning false lets the WebView load every link itself, so navigation
                        // stays inside this dialog.
                        return false
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)
                        // This overload also fires for failed subresources, so a single failed
                        // image also hides the indicator.
                        binding.loadingIndicator.gone(true)
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        binding.loadingIndicator.visible(true)
                        // Inject the checkout detection script into every page that starts loading
                        lifecycleScope.launch {
                            // Suspends until the asset has been read; reading script before that
                            // would throw because it is lateinit. The coroutine is tied to the
                            // fragment's lifecycle and is cancelled with it.
                            scriptJob.join()
                            binding.webView.evaluateJavascript(script, null)
                        }
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // History changes with each load, so the back and forward buttons are
                        // refreshed here.
                        updateScreen()
                    }
                }
        }

        // WebView calls interface methods on a background thread, so the callback posts to the
        // main looper before touching the view model. A later detection overwrites earlier
        // checkoutData.
        val discoverShopFragmentWebInterface =
            DiscoverShopFragmentWebInterface(
                callback = { data ->
                    Handler(Looper.getMainLooper()).post {
                        viewModel.eventManager.track(TrackEvent.DACPurchaseRegistered)
                        viewModel.checkoutData = data
                    }
                },
                errorManager = errorManager,
            )
        with(binding.webView) {
            // Page JavaScript can reach the interface object only under this global name.
            addJavascriptInterface(discoverShopFragmentWebInterface, "routeInjectedAndroid")
            // The developer option replaces the navigation argument with a fixed order page.
            if (devOptions.loadDACCHeckoutPage) {
                loadUrl("https://shop.example/1234567890/orders/00000000000000000000000000000000")
            } else {
                loadUrl(args.url)
            }
        }

        with(binding.back) {
            setOnClickListener {
                // History may not have changed yet when updateScreen runs here; onPageFinished
                // updates the buttons again after the navigation.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }
                updateScreen()
            }
        }

        with(binding.options) {
            setOnClickListener {
                // url is null until a page has started loading, so the argument url is used
                // instead.
                val currentWebViewUrl = binding.webView.url ?: args.url
                findNavController().navigateSafe(
                    navDirections =
                        DiscoverShopWebViewBottomSheetNavGraphDirections.toDiscoverShopWebViewMenuBottomSheetFragment(
                            currentWebViewUrl,
                        ),
                )
            }
        }

        with(binding.forward) {
            setOnClickListener {
                if (binding.webView.canGoForward()) {
                    binding.webView.goForward()
                }
                updateScreen()
            }
        }

        with(binding.refresh) {
            setOnClickListener {
                binding.webView.reload()

                // The button is disabled for the 300 ms quarter turn, so repeated taps cannot
                // stack animations. It is enabled again when the return rotation starts.
                binding.refresh.clearAnimation()
                binding.refresh.isEnabled = false
                binding.refresh.animate().setDuration(300L).rotation(90f)
                    .setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.refresh.animate().setDuration(300L).rotation(0f).start()
                                binding.refresh.isEnabled = true
                            }
                        },
                    ).start()
            }
        }

        with(binding.share) {
            setOnClickListener {
                lifecycleScope.launch {
                    val message =
                        requireContext().resources.getString(
                            R.string.webview_share_message,
                            binding.webView.url,
                        )

                    val sendIntent: Intent =
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, message)
                            type = "text/plain"
                        }

                    // The broadcast tagged with this location goes to ShareBroadcastReceiver when
                    // the user picks a target in the chooser.
                    val fragmentContext = this@DiscoverShopWebFragment.context
                    val shareReceiverIntent =
                        Intent(fragmentContext, ShareBroadcastReceiver::class.java)
                            .putExtra("discover_share_location", "DiscoverShopWebFragment")

                    // Uses request code 0 and the receiver's own flags, so every share from this
                    // screen maps to the same PendingIntent.
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            fragmentContext,
                            0,
                            shareReceiverIntent,
                            ShareBroadcastReceiver.sharePendingIntentFlags,
                        )
                    val shareIntent = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
                    requireContext().startActivity(shareIntent)
                }
            }
        }

        with(binding.close) {
            setOnClickListener {
                // Dismissing runs onDismiss, which passes the result back.
                dismiss()
            }
        }

        updateScreen()
    }

    /**
     * Written on an IO thread in onCreateView and read on the main thread only after
     * scriptJob.join().
     */
    lateinit var script: String

    private lateinit var scriptJob: Job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A screen view is tracked each time the view is created.
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.ROUTE_WEB_VIEW, null))

        // Reading the asset starts before inflation so that it runs off the main thread while the
        // layout is built.
        scriptJob = lifecycleScope.launch(Dispatchers.IO) {
            script =
                InputStreamReader(
                    requireContext().assets.open("checkoutScan.js"),
                ).use { it.readText() }
        }
        binding =
            FragmentDiscoverShopWebFragmentBinding.bind(
                inflater.inflate(
                    R.layout.fragment_discover_shop_web_fragment,
                    container,
                    false,
                ),
            )

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Configured in the show listener because the sheet container is found only once the
            // dialog is shown; the !! throws if it is missing.
            val bs = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bs)
            // Skipping the collapsed state, disabling dragging and forcing expansion stop the
            // sheet from being swiped away, so close is the in-sheet way out.
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val layoutParams = bs.layoutParams
            // Together with STATE_EXPANDED, this makes the sheet fill the parent's height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bs.layoutParams = layoutParams
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no previous back stack entry, savedStateHandle is null and nothing is written.
        val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
        // Hand a detected checkout back to the previous screen, otherwise report a plain dismissal
        viewModel.checkoutData?.let { checkoutData ->
            savedStateHandle?.set("result", checkoutData)
        } ?: savedStateHandle?.set("DIALOG_DISMISSED_KEY", true)
    }
    /**
     * Each arrow is enabled only when the WebView has history in that direction, and drawn at 25%
     * opacity when it has none. For example, on the first page back is disabled and faded.
     */
    fun updateScreen() {
        binding.forward.apply {
            isEnabled = binding.webView.canGoForward()
            alpha =
                if (binding.webView.canGoForward()) {
                    1.0f
                } else {
                    0.25f
                }
        }

        binding.back.apply {
            isEnabled = binding.webView.canGoBack()
            alpha =
                if (binding.webView.canGoBack()) {
                    1.0f
                } else {
                    0.25f
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the indicator when the fragment stops.
        binding.loadingIndicator.gone(true)
    }
}
