/*
 * Produces an OrderInfoFragment, passing it a RouteViewModelFactory, a UserInfo and an
 * EventManager taken from the three stored providers.
 */
package com.soltezo.app.ui.orderInfo;

import com.soltezo.app.core.UserInfo;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderInfoFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderInfoFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<UserInfo> userInfoProvider, Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userInfoProvider = userInfoProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // A fresh fragment is made on each call, and the providers are consulted in this order: view
    // model factory, user info, event manager.
    return new OrderInfoFragment(viewModelFactoryProvider.get(), userInfoProvider.get(), eventManagerProvider.get());
  }
}
