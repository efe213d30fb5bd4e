/*
 * Builds SupportViewModel instances that need no dependencies, so the factory holds no state.
 */
package com.soltezo.app.ui.profile.support;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Provider<SupportViewModel> {
  @Override
  public SupportViewModel get() {
    return new SupportViewModel();
  }

  /**
   * One shared instance suffices because the factory has no fields.
   */
  public static final class InstanceHolder {
    public static final SupportViewModel_Factory INSTANCE = new SupportViewModel_Factory();
  }
}
