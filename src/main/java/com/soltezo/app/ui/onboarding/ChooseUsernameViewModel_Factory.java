/*
 * Creates ChooseUsernameViewModel instances from coroutine dispatchers, UserInfo and a
 * UserRepository, each pulled from its provider at the time get() runs.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.repository.UserRepository;

import javax.inject.Provider;

public final class ChooseUsernameViewModel_Factory implements Provider<ChooseUsernameViewModel> {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public ChooseUsernameViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserInfo> userInfoProvider, Provider<UserRepository> userRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userInfoProvider = userInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChooseUsernameViewModel get() {
    // Dispatchers come first here, unlike the repository-first order in MerchantViewModel_Factory,
    // so the argument order must follow ChooseUsernameViewModel's constructor exactly; each call
    // builds a new instance.
    return new ChooseUsernameViewModel(dispatchersProvider.get(), userInfoProvider.get(), userRepositoryProvider.get());
  }
}
