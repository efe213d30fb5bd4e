/*
 * Declares the one method through which Hilt's component fills ConfirmCarrierUpdateFragment's
 * injected members before it is used.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate;

public interface ConfirmCarrierUpdateFragment_GeneratedInjector {
  void injectConfirmCarrierUpdateFragment(ConfirmCarrierUpdateFragment confirmCarrierUpdateFragment);
}
