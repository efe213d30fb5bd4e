/*
 * Creates a RouteGeocoder from the application context and a GeocodeCache, both taken from
 * providers resolved on every get.
 */
package com.soltezo.app.core;

import android.content.Context;

import javax.inject.Provider;

public final class RouteGeocoder_Factory implements Provider {
  public final Provider<Context> appContextProvider;

  public final Provider<GeocodeCache> geocodeCacheProvider;

  public RouteGeocoder_Factory(Provider<Context> appContextProvider,
      Provider<GeocodeCache> geocodeCacheProvider) {
    this.appContextProvider = appContextProvider;
    this.geocodeCacheProvider = geocodeCacheProvider;
  }

  @Override
  public Object get() {
    // Whether geocoders built here share one cache depends on what the GeocodeCache provider
    // returns, since this factory keeps no value between calls.
    return new RouteGeocoder(appContextProvider.get(), geocodeCacheProvider.get());
  }
}
