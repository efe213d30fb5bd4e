/*
 * Cast target for the component; injects a ReviewClaimFragment's members on its first attach.
 */
package com.soltezo.app.ui.resolve.reviewClaim;

public interface ReviewClaimFragment_GeneratedInjector {
    void injectReviewClaimFragment(ReviewClaimFragment reviewClaimFragment);
}
