/*
 * Injector type the component is cast to for filling a SubmittingClaimFragment's members.
 */
package com.soltezo.app.ui.resolve.submittingClaim;

public interface SubmittingClaimFragment_GeneratedInjector {
  void injectSubmittingClaimFragment(SubmittingClaimFragment submittingClaimFragment);
}
