package com.soltezo.app.ui.resolve.claimBlocking.doYouHaveTrackingNumber;

/**
 * Entry point used by {@link Hilt_DoYouHaveTrackingNumberFragment} to inject its
 * {@link DoYouHaveTrackingNumberFragment} instance.
 */
public interface DoYouHaveTrackingNumberFragment_GeneratedInjector {
  /**
   * The component object cast to this type in onAttach must implement this.
   */
  void injectDoYouHaveTrackingNumberFragment(DoYouHaveTrackingNumberFragment doYouHaveTrackingNumberFragment);
}
