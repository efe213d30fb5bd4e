/*
 * Provider whose get builds a new MainActivitySubcomponentFactory on every call, as an inner
 * instance bound to the held component.
 */
package com.soltezo.app.di;

import javax.inject.Provider;

public class DaggerAppComponent$1 implements Provider<Object> {
  public final DaggerAppComponent appComponent;

  public DaggerAppComponent$1(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new MainActivitySubcomponentFactory(null);
  }
}
