/*
 * Declares the one method through which Hilt's component fills CancelClaimFragment's injected
 * members.
 */
package com.soltezo.app.ui.resolve.cancel;

public interface CancelClaimFragment_GeneratedInjector {
  void injectCancelClaimFragment(CancelClaimFragment cancelClaimFragment);
}
