/*
 * Returns a new OkHttp client builder for calls made without a session. It has the same 60-second
 * read timeout as the authenticated builder but no authenticator and no auth interceptor, so a 401
 * response is passed back unchanged.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.interceptors.PiiInterceptor
import com.soltezo.app.api.interceptors.StageInterceptor
import com.soltezo.app.api.interceptors.UserAgentInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class ApiModule_ProvideUnAuthedOkHttpClientFactory : Provider<OkHttpClient.Builder> {

  companion object {
    @JvmStatic
    fun provideUnAuthedOkHttpClient(
      instance: ApiModule,
      logging: HttpLoggingInterceptor,
      piiInterceptor: PiiInterceptor,
      userAgentInterceptor: UserAgentInterceptor,
      stageInterceptor: StageInterceptor
    ): OkHttpClient.Builder = Preconditions.checkNotNullFromProvides(OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(stageInterceptor)
        .addInterceptor(logging)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(piiInterceptor))
  }
}
