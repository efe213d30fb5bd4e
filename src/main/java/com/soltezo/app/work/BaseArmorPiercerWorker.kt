package com.soltezo.app.work

import android.content.Context
import android.webkit.WebView
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.database.model.Order
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class BaseArmorPiercerWorker(
    context: Context,
    workerParams: WorkerParameters,
    val dispatchers: CoroutineDispatchProvider,
    val sessionManager: SessionManager,
    val connectivity: Connectivity
) : CoroutineWorker(context, workerParams) {

    abstract fun onUnauthenticated()

    abstract fun onNoInternet()

    open fun onNoAmazonSession() {}

    open suspend fun hasValidSessionState(): Boolean {
        if (!sessionManager.isAuthenticated()) {
            onUnauthenticated()
            return false
        }
        return true
    }

    /**
     * Connectivity is checked first. A lost session is restored once before the auth check, which
     * may then call onUnauthenticated.
     */
    open suspend fun hasValidState(): Boolean {
        if (!connectivity.isInternetReachableFromBackground()) {
            onNoInternet()
            return false
        }
        if (!sessionManager.isAuthenticated()) {
            sessionManager.restoreSession()
        }
        return hasValidSessionState()
    }

    /**
     * True when either account id is empty, or when both are set and equal.
     */
    fun hasValidAmazonSessionEmailAccountId(order: Order) = sessionManager
        .currentUser
        ?.amazonSessionEmailAccountId
        .orEmpty()
        .let { amazonSessionEmailAccountId ->
            amazonSessionEmailAccountId.isEmpty()
                    || order.emailAccountId.isNullOrEmpty()
                    || sessionManager.currentUser?.amazonSessionEmailAccountId
                .orEmpty() == order.emailAccountId
        }

    suspend fun performPiercing(client: AmazonWebClient, attempts: Int = 30) {
        var webView: WebView? = null
        // The WebView is built and destroyed on the main dispatcher. The wait between runs outside
        // it.
        withContext(dispatchers.main) {
            // Setup the Amazon web client and get the initial operation.
            webView = WebView(applicationContext).apply {
                settings.also(client::setupWebSettings)
                webViewClient = client
                requestFocus()
                loadUrl(client.operationUrl)
            }
        }
        try {
            waitForOperation(client, attempts)
        } finally {
            withContext(NonCancellable + dispatchers.main) {
                webView?.removeAllViews()
                webView?.destroy()
                webView = null
            }
        }
    }

    /**
     * Just wait for current operation to be completed within the timeout.
     */
    suspend fun waitForOperation(client: BasePiercerWebClient, attempts: Int) {
        // Waits in 500 ms steps over 0..attempts*2 inclusive. For example, 3 attempts gives 7
        // checks, about 3.5 s at most. On timeout it returns without signalling.
        val timeout = attempts * 2
        for (i in 0..timeout) {
            if (!client.performingOperation.get()) {
                break
            }
            delay(500L)
        }
    }
}
