package com.soltezo.app.work

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePiercerWebClient : WebViewClient() {

    abstract val operationUrl: String

    @SuppressLint("SetJavaScriptEnabled")
    abstract fun setupWebSettings(webSettings: WebSettings)

    /** Called once with the web view before the first load. */
    open fun initialize(view: WebView) {}

    /**
     * Starts true, so a wait runs until the client sets it false or times out.
     */
    val performingOperation = AtomicBoolean(true)
}
