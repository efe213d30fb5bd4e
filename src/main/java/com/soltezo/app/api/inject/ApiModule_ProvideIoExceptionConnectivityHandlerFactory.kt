/*
 * Creates a new DefaultIoExceptionConnectivityHandler on each call and hands it the DNS access
 * validator factory itself, not a validator built from it.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.DefaultIoExceptionConnectivityHandler
import com.soltezo.app.api.DnsAccessValidatorAssistedFactory
import dagger.internal.Provider

abstract class ApiModule_ProvideIoExceptionConnectivityHandlerFactory :
    Provider<DefaultIoExceptionConnectivityHandler> {

  companion object {
    @JvmStatic
    fun provideIoExceptionConnectivityHandler(instance: ApiModule,
            dnsValidatorFactory: DnsAccessValidatorAssistedFactory):
            DefaultIoExceptionConnectivityHandler =
            DefaultIoExceptionConnectivityHandler(dnsValidatorFactory)
  }
}
