/*
 * Yields a new ClaimPhotosBottomSheetFragment each time get() runs, feeding it the value the
 * stored view-model factory provider returns then.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;

import javax.inject.Provider;

public final class ClaimPhotosBottomSheetFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public ClaimPhotosBottomSheetFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The return type is raw Object, so callers must cast it.
   */
  @Override
  public Object get() {
    return new ClaimPhotosBottomSheetFragment(viewModelFactoryProvider.get());
  }
}
