/*
 * Cast target for the component; injects an EditClaimDetailsFragment's members on its first
 * attach.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails;

public interface EditClaimDetailsFragment_GeneratedInjector {
    void injectEditClaimDetailsFragment(EditClaimDetailsFragment editClaimDetailsFragment);
}
