package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber;

/**
 * Entry point used by {@link Hilt_EnterTrackingNumberFragment} to inject its
 * {@link EnterTrackingNumberFragment} instance.
 */
public interface EnterTrackingNumberFragment_GeneratedInjector {
  /**
   * The component object cast to this type in onAttach must implement it.
   */
  void injectEnterTrackingNumberFragment(EnterTrackingNumberFragment enterTrackingNumberFragment);
}
