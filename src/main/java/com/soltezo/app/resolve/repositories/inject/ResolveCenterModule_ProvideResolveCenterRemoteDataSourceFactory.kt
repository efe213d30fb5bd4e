/*
 * Supplies ResolveCenterRemoteDataSource to Dagger as a Provider: each get call takes a
 * ResolveServiceImpl from the wrapped provider and builds a new data source around it, with no
 * caching here.
 */
package com.soltezo.app.resolve.repositories.inject

import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl
import com.soltezo.app.resolve.repositories.sources.ResolveCenterRemoteDataSource
import javax.inject.Provider

public class ResolveCenterModule_ProvideResolveCenterRemoteDataSourceFactory(
  private val resolveService: Provider<ResolveServiceImpl>
) : Provider<ResolveCenterRemoteDataSource> {
  override fun `get`(): ResolveCenterRemoteDataSource =
      provideResolveCenterRemoteDataSource(resolveService.`get`())

  public companion object {
    // JvmStatic lets Java callers use this as a class method and build the data source straight
    // from a service, without a Provider.
    @JvmStatic
    public fun provideResolveCenterRemoteDataSource(resolveService: ResolveServiceImpl):
        ResolveCenterRemoteDataSource =
        ResolveCenterRemoteDataSource(resolveService)
  }
}
