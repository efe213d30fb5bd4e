package com.soltezo.app.work

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerRepository
import com.soltezo.app.core.repositories.armorpiercer.DefaultArmorPiercerRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import timber.log.Timber

class AmazonWebClient @AssistedInject constructor(
    @Assisted val operation: Operation,
    private val applicationScope: CoroutineScope,
    private val armorPiercerRepository: ArmorPiercerRepository,
    private val monitoring: ArmorPiercerMonitoring,
) : BasePiercerWebClient() {

    sealed class Operation {
        abstract val source: ArmorPiercerOperationSource
        abstract val email: String
        abstract val password: String
        abstract val signInCallback: (Boolean, String?, String?, Boolean) -> Unit

        data class SignIn(
            val operationSource: ArmorPiercerOperationSource,
            val openedFrom: String = "",
            override val signInCallback: (Boolean, String?, String?, Boolean) -> Unit = { _, _, _, _ -> },
            override val email: String = "",
            override val password: String = "",
        ) : Operation() {
            override val source get() = operationSource
        }

        data class PierceOrderDetails(
            val operationSource: ArmorPiercerOperationSource,
            val orderId: String,
            val orderNumber: String,
            val emailAccountId: String,
            val orderDate: Date,
            val forced: Boolean? = null,
            val openedFrom: String = "",
            override val email: String = "",
            override val password: String = "",
            override val signInCallback: (Boolean, String?, String?, Boolean) -> Unit = { _, _, _, _ -> },
            val hasSignedOutPiercer: Boolean = false,
        ) : Operation() {
            override val source get() = operationSource
        }

        data class PierceTrackingDetails(
            val operationSource: ArmorPiercerOperationSource,
            val orderId: String,
            val shipmentId: String,
            val trackingUrl: String,
            val orderNumber: String = "",
            val orderDate: String = "",
            val forced: Boolean? = null,
            override val email: String = "",
            override val password: String = "",
            override val signInCallback: (Boolean, String?, String?, Boolean) -> Unit = { _, _, _, _ -> },
            val hasSignedOutPiercer: Boolean = false,
        ) : Operation() {
            override val source get() = operationSource
        }
    }

    /** Page scripts reach this object as "ArmorPiercer". */
    object JsObject {
        val warningVisible = MutableStateFlow<Boolean?>(null)
        var email: String? = null
        var password: String? = null

        @JavascriptInterface
        fun setWarningVisible(visible: Boolean) {
            warningVisible.value = visible
        }

        @JavascriptInterface
        fun setCredentials(email: String?, password: String?) {
            this.email = email
            this.password = password
        }
    }

    var twoStepVerificationTitleSeen = false
    var webViewErrorCallback: (() -> Unit)? = null
    var pageLoadCallback: (() -> Unit)? = null
    val warningVisible: StateFlow<Boolean?> get() = JsObject.warningVisible

    private val repository get() = armorPiercerRepository as DefaultArmorPiercerRepository

    override val operationUrl: String
        get() = when (operation) {
            is Operation.SignIn -> repository.dataSource.getSignInUrl()
            is Operation.PierceOrderDetails -> repository.dataSource.orderUrl(operation.orderNumber)
            is Operation.PierceTrackingDetails -> operation.trackingUrl
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebSettings(webSettings: WebSettings) {
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Hands the typed credentials to JsObject when a sign-in form is sent.
        view?.evaluateJavascript(
            "document.querySelectorAll('form').forEach(function(f){f.addEventListener('submit',function(){" +
                "var e=document.getElementById('ap_email'),p=document.getElementById('ap_password');" +
                "ArmorPiercer.setCredentials(e?e.value:null,p?p.value:null);});});",
            null,
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageLoadCallback?.invoke()
        val title = view?.title.orEmpty()
        view?.evaluateJavascript("document.getElementById('auth-mfa-otpcode') != null") {
            if (it == "true") twoStepVerificationTitleSeen = true
        }
        val signedIn = (repository.getOrderHistoryPageTitles() + repository.getOrderDetailsPageTitles() +
            repository.getTrackingDetailsPageTitles()).any { title.contains(it, ignoreCase = true) }
        when (operation) {
            is Operation.SignIn -> if (signedIn) onSignedIn()
            is Operation.PierceOrderDetails ->
                if (repository.getOrderDetailsPageTitles().any { title.contains(it, ignoreCase = true) }) {
                    onSignedIn()
                    applicationScope.launch(Dispatchers.IO) {
                        val result = armorPiercerRepository.backgroundArmor(operation.orderId, operation.orderNumber)
                        monitoring.trackPierceOrderDetailsResult(operation.source, operation.orderId, result)
                        performingOperation.set(false)
                    }
                } else if (!signedIn) {
                    monitoring.trackUnknownPage(operation, title)
                }
            is Operation.PierceTrackingDetails ->
                if (repository.getTrackingDetailsPageTitles().any { title.contains(it, ignoreCase = true) }) {
                    onSignedIn()
                    view?.evaluateJavascript("document.documentElement.outerHTML") { html ->
                        applicationScope.launch(Dispatchers.IO) {
                            val result = armorPiercerRepository.trackWithArmorPiercer(
                                operation.orderId, operation.shipmentId, true,
                                runCatching { JSONArray("[$html]").getString(0) }.getOrNull(),
                            )
                            monitoring.trackPierceTrackingDetailsResult(
                                operation.source, operation.orderId, operation.shipmentId, result,
                            )
                            performingOperation.set(false)
                        }
                    }
                } else if (!signedIn) {
                    monitoring.trackUnknownPage(operation, title)
                }
        }
    }

    private var signedInReported = false

    private fun onSignedIn() {
        if (signedInReported) return
        signedInReported = true
        Timber.d("Armor Piercer: signed in, operation=$operation")
        val fromJavascript = JsObject.email != null || JsObject.password != null
        operation.signInCallback(
            true,
            JsObject.email ?: operation.email,
            JsObject.password ?: operation.password,
            fromJavascript,
        )
        JsObject.email = null
        JsObject.password = null
        if (operation is Operation.SignIn) performingOperation.set(false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame != false) {
            monitoring.trackErrorFromWebView(operation, error?.description?.toString().orEmpty())
            webViewErrorCallback?.invoke()
            performingOperation.set(false)
        }
    }
}
