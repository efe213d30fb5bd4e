package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive;

/**
 * Entry point used by {@link Hilt_DidYourPackageArriveFragment} to inject its
 * {@link DidYourPackageArriveFragment} instance.
 */
public interface DidYourPackageArriveFragment_GeneratedInjector {
  /**
   * The component object cast to this type in onAttach must implement it.
   */
  void injectDidYourPackageArriveFragment(DidYourPackageArriveFragment didYourPackageArriveFragment);
}
