/*
 * Creates a new EnvironmentRepository on each call from the application, the dispatcher provider
 * and the stage interceptor it is given; whether one instance is shared is left to the caller's
 * scope.
 */
package com.soltezo.app.api.inject

import android.app.Application
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.EnvironmentRepository
import com.soltezo.app.api.interceptors.StageInterceptor
import dagger.internal.Provider

abstract class ApiModule_ProvideEnvironmentRepositoryFactory : Provider<EnvironmentRepository> {

  companion object {
    @JvmStatic
    fun provideEnvironmentRepository(
      instance: ApiModule,
      application: Application,
      dispatchers: CoroutineDispatchProvider,
      stageInterceptor: StageInterceptor
    ): EnvironmentRepository = EnvironmentRepository(
        application,
        dispatchers,
        stageInterceptor
    )
  }
}
