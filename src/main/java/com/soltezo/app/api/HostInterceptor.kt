/*
 * Rewrites the host of each outgoing OkHttp request when `host` is set, keeping the scheme, path
 * and query. When `host` is null, requests pass through untouched.
 */
package com.soltezo.app.api

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
public class HostInterceptor(
  public val stagingHost: String,
) : Interceptor {
  /**
   * This is mutable and read on every request, so assigning it affects only requests intercepted
   * after the change.
   */
  public var host: String? = null

  public override fun intercept(chain: Interceptor.Chain): Response {
    var request: Request = chain.request()
    if (this.host != null) {
      // Only the host is replaced; the port and scheme come from the original URL.
      val url: HttpUrl = chain.request().url.newBuilder().host(this.host!!).build()
      request = request.newBuilder().url(url).build()
    }
    return chain.proceed(request)
  }
}
