/*
 * Builds a ResolveCenterRemoteDataSource around a given ResolveServiceImpl through a static
 * companion function. The Provider's own get() always throws UnsupportedOperationException, so
 * callers must use that function instead.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl
import com.soltezo.app.resolve.repositories.sources.ResolveCenterRemoteDataSource
import javax.inject.Provider

class ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory : Provider<Any> {
  override fun get(): Any = throw UnsupportedOperationException()

  companion object {
    // JvmStatic lets Java call this as a static method on the class.
    @JvmStatic
    fun provideResolveCenterRemoteDataSource(resolveService: ResolveServiceImpl):
        ResolveCenterRemoteDataSource =
        ResolveCenterRemoteDataSource(resolveService)
  }
}
