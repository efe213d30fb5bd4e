/*
 * Declares the hook that injects dependencies into DiscoverCheckoutCongratulationsFragment.
 */
package com.soltezo.app.ui.discover.congratulations;

public interface DiscoverCheckoutCongratulationsFragment_GeneratedInjector {
  void injectDiscoverCheckoutCongratulationsFragment(
      DiscoverCheckoutCongratulationsFragment discoverCheckoutCongratulationsFragment);
}
