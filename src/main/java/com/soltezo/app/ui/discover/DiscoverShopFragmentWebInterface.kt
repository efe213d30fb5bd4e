/*
 * Exposes sendCheckoutFinished to page JavaScript, which parses the checkout JSON into
 * DiscoverShopCheckoutData and passes it to the callback.
 */
package com.soltezo.app.ui.discover

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError

class DiscoverShopFragmentWebInterface(
    private val callback: (result: DiscoverShopCheckoutData) -> Unit,
    private val errorManager: ErrorManager) {

    @JavascriptInterface
    fun sendCheckoutFinished(value: String) {
        try {
            // A null parse result throws at !!, and it is reported like a parse or callback
            // exception, with no callback.
            callback(Gson().fromJson(value, DiscoverShopCheckoutData::class.java)!!)
        } catch (e: Exception) {
            errorManager.makeAppError(RouteAppError.DISCOVER_WEB_VIEW_CHECKOUT_ERROR, exception = e)
        }
    }

}
