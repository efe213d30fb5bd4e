/*
 * Lets a component inject members into a ProviderLandingFragment instance.
 */
package com.soltezo.app.ui.emailConnection.providerLanding;

public interface ProviderLandingFragment_GeneratedInjector {
  void injectProviderLandingFragment(ProviderLandingFragment providerLandingFragment);
}
