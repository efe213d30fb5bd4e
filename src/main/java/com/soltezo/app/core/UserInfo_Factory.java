/*
 * Assembles UserInfo from five collaborators: the user repository, the coroutine dispatchers, the
 * auth-state channel, the MParticle instance and the feature-flag manager. The constructor only
 * stores the providers. Get resolves each one once, in constructor order, and hands them to a new
 * UserInfo, so repeated calls yield separate objects.
 */
package com.soltezo.app.core;

import com.mparticle.MParticle;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.api.repository.UserRepository;

import javax.inject.Provider;

public final class UserInfo_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public final Provider<MParticle> mParticleProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public UserInfo_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AuthStateChannel> authStateChannelProvider, Provider<MParticle> mParticleProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.authStateChannelProvider = authStateChannelProvider;
    this.mParticleProvider = mParticleProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public Object get() {
    // Argument order must follow the UserInfo constructor. Reordering parameters of distinct types
    // fails to compile, but the factory offers no other check.
    return new UserInfo(userRepositoryProvider.get(), dispatchersProvider.get(), authStateChannelProvider.get(), mParticleProvider.get(), featureFlagManagerProvider.get());
  }
}
