package com.soltezo.app.ui.profile.personal;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.repository.UserRepository;

import javax.inject.Provider;

/**
 * Keeps only providers, so building this factory resolves nothing.
 */
public final class PersonalViewModel_Factory implements Provider<PersonalViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<UserInfo> userInfoProvider;

  public PersonalViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserInfo> userInfoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PersonalViewModel get() {
    // Each call produces a separate view model, passing arguments in constructor parameter order.
    return new PersonalViewModel(userRepositoryProvider.get(), dispatchersProvider.get(), userInfoProvider.get());
  }
}
