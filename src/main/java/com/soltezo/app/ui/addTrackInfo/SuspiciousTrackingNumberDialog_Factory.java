/*
 * Creates a SuspiciousTrackingNumberDialog on each get() call with the view model factory the
 * stored provider returns at that point; the result comes back as Object under the raw Provider
 * type.
 */
package com.soltezo.app.ui.addTrackInfo;

import com.soltezo.app.di.factory.RouteViewModelFactory;

import javax.inject.Provider;

public final class SuspiciousTrackingNumberDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public SuspiciousTrackingNumberDialog_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    return new SuspiciousTrackingNumberDialog(viewModelFactoryProvider.get());
  }
}
