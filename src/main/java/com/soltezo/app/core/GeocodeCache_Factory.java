/*
 * Creates a new GeocodeCache on each get call, and the factory needs no inputs.
 */
package com.soltezo.app.core;

import javax.inject.Provider;

public final class GeocodeCache_Factory implements Provider {
  @Override
  public Object get() {
    return new GeocodeCache();
  }

  public static final class InstanceHolder {
    public static final GeocodeCache_Factory INSTANCE = new GeocodeCache_Factory();
  }
}
