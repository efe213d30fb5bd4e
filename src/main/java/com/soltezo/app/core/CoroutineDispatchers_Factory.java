/*
 * Creates CoroutineDispatchers with no inputs, returning a new instance from every get.
 */
package com.soltezo.app.core;

import com.soltezo.app.api.CoroutineDispatchers;
import javax.inject.Provider;

public final class CoroutineDispatchers_Factory implements Provider {
  @Override
  public Object get() {
    return new CoroutineDispatchers();
  }

  /**
   * Holds one stateless factory instance, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final CoroutineDispatchers_Factory INSTANCE = new CoroutineDispatchers_Factory();
  }
}
