/*
 * Runs a WebView page load and reports a form submission back to Kotlin. onPageStarted shows the
 * loading indicator. onPageFinished hides it and injects a script that waits for a submit button
 * and, on click, calls JsObject.logClaimSubmitted through the JavaScript bridge. That call sets a
 * StateFlow held in the JsObject singleton, which isClaimSubmitted passes on to observers. Failed
 * main-frame loads hide the indicator and call handleWebViewError.
 */
package com.soltezo.app.ui.typeform

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject

class TypeformWebClient @Inject constructor(val loadingIndicator: LoadingIndicator) : WebViewClient() {

    // Javascript interface to accept callbacks
    object JsObject {
        val _isClaimSubmitted = MutableStateFlow(false)
        val isClaimSubmitted = _isClaimSubmitted.asStateFlow()

        @JavascriptInterface
        fun logClaimSubmitted() {
            _isClaimSubmitted.value = true
        }
    }

    val isClaimSubmitted = JsObject.isClaimSubmitted

    /**
     * This must be assigned first: a main-frame error before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handleWebViewError: () -> Unit

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingIndicator.hide()

        try {
            // The script rescans buttons on each DOM insertion until one has a data-qa other than
            // '0' that contains "submit", for example data-qa="submit-button". Only the first
            // match gets the click listener, and later insertions skip the scan.
            view?.loadUrl(
                // find the typeform submit button as it is created and
                // attach logClaimSubmitted callback
                """
                    javascript:(function() {
                        var submitButtonFound = false;
                        function checkForSubmit() {
                            var submitButtons = Array.from(
                                document.getElementsByTagName("button")
                            ).filter(
                                elem => elem.getAttribute("data-qa") && elem.getAttribute("data-qa") !=='0'
                            ).filter(
                                elem => elem.getAttribute("data-qa").includes("submit")
                            );
                            if (submitButtons.length > 0) {
                                submitButtonFound = true;
                                submitButtons[0].addEventListener("click", function() {
                                    window.TypeformWebClient.logClaimSubmitted();
                                });
                            }
                        }
                        document.addEventListener("DOMNodeInserted", function() {
                            if (!submitButtonFound) {
                                checkForSubmit();
                            }
                        });
                    })()
                """
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingIndicator.show()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // This runs for any failed resource, not just the main page, so only main-frame failures
        // reach the handler.
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame != true) return
        loadingIndicator.hide()
        handleWebViewError.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false // do not override nav for webview
    }

}
