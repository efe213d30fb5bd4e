/*
 * Receives strings posted by JavaScript, parses each as JSON into a ResolveWebMessage, and hands
 * it to the callback.
 */
package com.soltezo.app.ui.resolve.web

import android.webkit.JavascriptInterface
import com.google.gson.Gson

class ResolveFragmentWebInterface(
  private val callback: (ResolveWebMessage) -> Unit,
) {
  @JavascriptInterface
  fun handleMessage(value: String) {
    // Malformed JSON, a null parse result and any exception thrown by the callback are all
    // swallowed here.
    try {
      val gsonMessage = Gson().fromJson(value, ResolveWebMessage::class.java)
      callback(gsonMessage!!)
    } catch (e: Exception) {
      // No-op
    }
  }
}
