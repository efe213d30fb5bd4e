/*
 * Supplies a FileLocationProvider for injection: get() passes the HelperModule singleton to
 * provideFileLocationProvider, which builds a new instance on every call.
 */
package com.soltezo.app.inject;

import com.soltezo.app.discover.media.FileLocationProvider;

import javax.inject.Provider;

public final class HelperModule_ProvideFileLocationProviderFactory implements Provider {
  @Override
  public FileLocationProvider get() {
    return provideFileLocationProvider(HelperModule.INSTANCE);
  }

  public static FileLocationProvider provideFileLocationProvider(HelperModule instance) {
    return new FileLocationProvider();
  }
}
