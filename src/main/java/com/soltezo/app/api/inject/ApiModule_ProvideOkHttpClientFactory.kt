/*
 * Returns a new OkHttp client builder for authenticated calls, with a 60-second read timeout, the
 * token authenticator for authentication challenges, and five interceptors. The caller still has
 * to call build() and can change settings before it does.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.interceptors.AuthInterceptor
import com.soltezo.app.api.interceptors.PiiInterceptor
import com.soltezo.app.api.interceptors.StageInterceptor
import com.soltezo.app.api.interceptors.TokenAuthenticator
import com.soltezo.app.api.interceptors.UserAgentInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class ApiModule_ProvideOkHttpClientFactory : Provider<OkHttpClient.Builder> {

  companion object {
    @JvmStatic
    fun provideOkHttpClient(
      instance: ApiModule,
      authenticator: TokenAuthenticator,
      authInterceptor: AuthInterceptor,
      logging: HttpLoggingInterceptor,
      piiInterceptor: PiiInterceptor,
      userAgentInterceptor: UserAgentInterceptor,
      stageInterceptor: StageInterceptor
    ): OkHttpClient.Builder = Preconditions.checkNotNullFromProvides(OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .authenticator(authenticator)
        .addInterceptor(authInterceptor)
        .addInterceptor(stageInterceptor)
        .addInterceptor(logging)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(piiInterceptor))
  }
}
