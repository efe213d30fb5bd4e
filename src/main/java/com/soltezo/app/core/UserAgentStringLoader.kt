/*
 * Fetches the WebView default user agent in the background. It stores the result both in the
 * shared userAgentString and in deviceUserAgent, and reports a failure through ErrorManager.
 */
package com.soltezo.app.core

import android.content.Context
import android.webkit.WebSettings

import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.ui.compose.common.userAgentString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAgentStringLoader @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val errorManager: ErrorManager
) {
    /**
     * Stays null until load's coroutine gets a non-empty value; load itself returns before that
     * happens.
     */
    var deviceUserAgent: String? = null

    fun load() {
        applicationScope.launch(Dispatchers.Default) {
            // Getting the default user agent can fail at runtime, so report it as an app error.
            var uas: String? = null
            try {
                uas = WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                errorManager.makeAppError(RouteAppError.COULD_NOT_GET_UAS, exception = e)
            }

            // An empty user agent is treated as missing and leaves both stored values unchanged.
            if (uas != null) {
                if (uas.length == 0) {
                    uas = null
                }
                if (uas != null) {
                    userAgentString = uas
                    deviceUserAgent = uas
                }
            }
        }
    }
}
