package com.soltezo.app.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Sends requests to [host] when set (staging); null keeps the request's own host. */
class StageInterceptor : Interceptor {
    val stagingHost: String = "localhost"
    val stagingWebHost: String = "localhost"
    var host: String? = null
    var webHost: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = host ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(request.url.newBuilder().host(host).build()).build())
    }
}
