/*
 * Builds an AmplitudeFeatureFlagProvider for dependency injection. get() resolves the context,
 * dispatcher and scope providers at call time. It passes them, with the error and event manager
 * providers left unresolved, to the static method, which can also be called directly. Each get()
 * call constructs a new instance, and nothing is cached here.
 */
package com.soltezo.app.api.inject;

import android.content.Context;
import com.soltezo.app.api.CoroutineDispatchProvider;
import com.soltezo.app.api.featureFlag.providers.AmplitudeFeatureFlagProvider;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class FeatureFlagProviderModule_ProvideAmplitudeFeatureFlagProviderFactory
    implements Provider<AmplitudeFeatureFlagProvider> {
  private final FeatureFlagProviderModule module;

  private final Provider<Context> applicationProvider;

  /**
   * Raw Provider with no type argument. This class forwards it as is and never calls get() on it,
   * and the same holds for the event manager provider below.
   */
  private final Provider errorManagerProvider;

  private final Provider eventManagerProvider;

  private final Provider<CoroutineDispatchProvider> dispatchersProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public FeatureFlagProviderModule_ProvideAmplitudeFeatureFlagProviderFactory(
      FeatureFlagProviderModule module, Provider<Context> applicationProvider,
      Provider errorManagerProvider, Provider eventManagerProvider,
      Provider<CoroutineDispatchProvider> dispatchersProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AmplitudeFeatureFlagProvider get() {
    return provideAmplitudeFeatureFlagProvider(module, applicationProvider.get(), errorManagerProvider, eventManagerProvider, dispatchersProvider.get(), applicationScopeProvider.get());
  }

  public static AmplitudeFeatureFlagProvider provideAmplitudeFeatureFlagProvider(
      FeatureFlagProviderModule instance, Context application, Provider errorManager,
      Provider eventManager, CoroutineDispatchProvider dispatchers,
      CoroutineScope applicationScope) {
    // The provider receives the application-level context, not whichever Context was injected.
    Context applicationContext = application.getApplicationContext();
    return new AmplitudeFeatureFlagProvider(applicationContext, errorManager, eventManager, dispatchers, applicationScope);
  }
}
