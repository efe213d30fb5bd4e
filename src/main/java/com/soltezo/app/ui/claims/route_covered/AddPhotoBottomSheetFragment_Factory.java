/*
 * Supplies a new AddPhotoBottomSheetFragment per get() call, built from whatever the stored
 * view-model factory provider returns at that moment.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;

import javax.inject.Provider;

public final class AddPhotoBottomSheetFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public AddPhotoBottomSheetFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Callers get a raw Object and must cast it.
   */
  @Override
  public Object get() {
    return new AddPhotoBottomSheetFragment(viewModelFactoryProvider.get());
  }
}
