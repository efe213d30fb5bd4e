/*
 * Creates a TokenAuthenticator from the session manager and a Moshi builder; each call yields a
 * new instance.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.interceptors.TokenAuthenticator
import com.squareup.moshi.Moshi
import dagger.internal.Provider

abstract class ApiModule_ProvideTokenAuthenticatorFactory : Provider<TokenAuthenticator> {

  companion object {
    @JvmStatic
    fun provideTokenAuthenticator(
      instance: ApiModule,
      sessionManager: SessionManager,
      moshiBuilder: Moshi.Builder
    ): TokenAuthenticator =
        TokenAuthenticator(sessionManager, moshiBuilder)
  }
}
