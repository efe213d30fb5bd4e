/*
 * Declares the one method through which Hilt's component fills ConfirmTrackingNumberFragment's
 * injected members before it is used.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber;

public interface ConfirmTrackingNumberFragment_GeneratedInjector {
  void injectConfirmTrackingNumberFragment(ConfirmTrackingNumberFragment confirmTrackingNumberFragment);
}
