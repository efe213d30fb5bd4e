/*
 * Builds DevOptions from a Moshi instance, the app's AssetManager and the coroutine dispatchers.
 * Providers are kept until get is called. Each call draws from all three and returns a new
 * DevOptions typed as Object, which the caller casts.
 */
package com.soltezo.app.core;

import android.content.res.AssetManager;

import com.squareup.moshi.Moshi;

import com.soltezo.app.api.CoroutineDispatchers;
import javax.inject.Provider;

public final class DevOptions_Factory implements Provider {
  public final Provider<Moshi> moshiProvider;

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DevOptions_Factory(Provider<Moshi> moshiProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.moshiProvider = moshiProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new DevOptions(moshiProvider.get(), assetManagerProvider.get(), dispatchersProvider.get());
  }
}
