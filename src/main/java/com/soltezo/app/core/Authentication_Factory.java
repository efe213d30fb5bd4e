/*
 * Creates an Authentication object wired to the route service, the auth-state channel, shared
 * preferences, the application context and the MParticle instance. Each dependency is reached
 * through its own provider, so none is resolved when this factory is built. All five are resolved,
 * in parameter order, each time get runs, and every call returns a new Authentication.
 */
package com.soltezo.app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.mparticle.MParticle;
import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.channels.AuthStateChannel;

import javax.inject.Provider;

public final class Authentication_Factory implements Provider {
  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Context> appContextProvider;

  public final Provider<MParticle> mParticleProvider;

  public Authentication_Factory(Provider<RouteServiceImpl> routeServiceProvider,
      Provider<AuthStateChannel> authStateChannelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<MParticle> mParticleProvider) {
    this.routeServiceProvider = routeServiceProvider;
    this.authStateChannelProvider = authStateChannelProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
    this.mParticleProvider = mParticleProvider;
  }

  @Override
  public Object get() {
    // The result is typed Object because the raw Provider interface is implemented, so callers
    // must cast it to Authentication.
    return new Authentication(routeServiceProvider.get(), authStateChannelProvider.get(), sharedPreferencesProvider.get(), appContextProvider.get(), mParticleProvider.get());
  }
}
