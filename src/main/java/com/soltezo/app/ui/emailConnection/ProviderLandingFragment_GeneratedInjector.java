/*
 * Contract the Hilt component fulfils so the base class can inject ProviderLandingFragment.
 */
package com.soltezo.app.ui.emailConnection;

public interface ProviderLandingFragment_GeneratedInjector {
  void injectProviderLandingFragment(ProviderLandingFragment providerLandingFragment);
}
