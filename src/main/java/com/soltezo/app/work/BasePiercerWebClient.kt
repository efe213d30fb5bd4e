package com.soltezo.app.work

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePiercerWebClient : WebViewClient() {

    abstract val operationUrl: String

    @SuppressLint("SetJavaScriptEnabled")
    abstract fun setupWebSettings(webSettings: WebSettings)

    /**
     * Starts true, so a wait runs until the client sets it false or times out.
     */
    val performingOperation = AtomicBoolean(true)
}
