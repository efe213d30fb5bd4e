/*
 * Runs as a thread that sends a HEAD request to the resource-defined base URL, forcing the network
 * over any cache, and records true on any HTTP response or false on a network failure or
 * exception. hasResult becomes true once a result is set, or 30 seconds after construction, so
 * callers that poll it always finish. The run loop keeps the thread alive until a caller cancels
 * verificationCall and a result or timeout exists.
 */
package com.soltezo.app.api

import android.content.Context
import com.soltezo.app.R
import com.soltezo.app.api.util.DateTimeProviderImpl
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import dagger.assisted.AssistedInject

class DnsAccessValidator @AssistedInject constructor(private val okHttpClient: OkHttpClient, private val context: Context) :
  Thread() {

    val hasResult: Boolean
        get() {
            // The timer counts from construction, not from start(), so a validator started late
            // has less than 30 seconds to succeed.
            return timeHelper.getSystemTime() - verificationStartTime > MAX_VERIFICATION_TIME || verificationResult != null
        }
    @Volatile
    var verificationResult: Boolean? = null
    @Volatile
    var verificationCall: Call? = null
    private val timeHelper: DateTimeProviderImpl = DateTimeProviderImpl
    private val verificationStartTime = System.currentTimeMillis()

    /**
     * Make an asynchronous HEAD call to a known endpoint and record whether it succeeded.
     */
    override fun run() {

        try {
            val request = Request.Builder()
                .url(context.getString(R.string.api_base_url))
                .head()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()

            verificationCall = okHttpClient.newCall(request)
            verificationCall?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    verificationResult = false
                }

                override fun onResponse(call: Call, response: Response) {
                    // Any response, including an error status, counts as reachable.
                    verificationResult = true
                }
            })

            // waits until the call is cancelled and a result is available
            while (verificationCall != null && verificationCall?.isCanceled() == false || !hasResult) {
                sleep(500L)
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or enqueuing the request, such as a malformed base
            // URL, are reported as unreachable.
            verificationResult = false
        }
    }

    companion object {

        private const val MAX_VERIFICATION_TIME = 30 * 1000L
    }
}
