package com.soltezo.app.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Drops the has_pii marker header that the service calls add, before the request leaves the app. */
class PiiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().removeHeader("has_pii").build())
}
