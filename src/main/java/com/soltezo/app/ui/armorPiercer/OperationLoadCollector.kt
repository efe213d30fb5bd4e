/*
 * Turns each emitted operation into a web client, wires its error, page-load and warning callbacks
 * back to the fragment, installs it on the web view and loads the operation URL. After the load is
 * started, operation is set to null in the UI state.
 */
package com.soltezo.app.ui.armorPiercer

import android.webkit.CookieManager
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OperationLoadCollector(private val fragment: ArmorPiercerFragment) : FlowCollector<AmazonWebClient.Operation> {
    override suspend fun emit(value: AmazonWebClient.Operation) {
        val operation = value
        fragment.amazonWebClientFactory.create(operation).apply client@{
            webViewErrorCallback = WebViewErrorCallback(fragment)
            pageLoadCallback = PageLoadedCallback(fragment)
            // The warning observer is launched through the view lifecycle owner, so it is tied to
            // the fragment's view and watches this client's warningVisible state.
            fragment.viewLifecycleOwner.addRepeatingJob {
                WarningVisibilityObserver(warningVisible, fragment, this@client).observe()
            }
            // The !! throws if an operation arrives after the view binding is gone.
            fragment._binding!!.webView.apply {
                setupWebSettings(settings)
                // Page scripts reach AmazonWebClient.JsObject under the name ArmorPiercer.
                addJavascriptInterface(AmazonWebClient.JsObject, "ArmorPiercer")
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                // The client is set as WebViewClient before loadUrl, so it handles the first page
                // load.
                webViewClient = this@client
                loadUrl(operationUrl)
            }
            // Nulling operation marks the operation as consumed.
            fragment.viewModel._uiState.update {
                it.copy(
                    operation = null
                )
            }
        }
    }
}
