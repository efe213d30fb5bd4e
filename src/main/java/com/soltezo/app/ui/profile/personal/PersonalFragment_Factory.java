package com.soltezo.app.ui.profile.personal;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class PersonalFragment_Factory implements Provider<PersonalFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public PersonalFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public PersonalFragment get() {
    // Every call returns a new fragment. It takes no constructor arguments (Hilt injects its
    // dependencies), so the stored providers are not asked.
    return new PersonalFragment();
  }
}
