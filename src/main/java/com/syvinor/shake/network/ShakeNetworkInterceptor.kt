package com.syvinor.shake.network

import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.utils.DateUtils2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records each request the app sends (through the privacy filter) for the report's activity history.
 */
class ShakeNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val event = NetworkRequest().apply {
            method = request.method
            url = request.url.toString()
            requestHeaders = request.headers.toMap()
            timestamp = DateUtils2.currentTimestamp()
        }
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            event.statusCode = "n/r"
            record(event)
            throw e
        }
        event.statusCode = response.code.toString()
        event.responseHeaders = response.headers.toMap()
        event.duration = (System.currentTimeMillis() - start).toFloat()
        record(event)
        return response
    }

    private fun record(event: NetworkRequest) {
        val tracker = ServiceRegistry.getNetworkTracker() ?: return
        val privacyManager = ServiceRegistry.getPrivacyManager()
        val filtered = if (privacyManager == null) event else privacyManager.filterNetworkRequest(event) ?: return
        tracker.networkRequests.add(filtered)
    }
}
