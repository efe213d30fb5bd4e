/*
 * Cast target for the component; injects a VerifyShippingDetailsFragment's members on its first
 * attach.
 */
package com.soltezo.app.ui.resolve.shippingDetails;

public interface VerifyShippingDetailsFragment_GeneratedInjector {
    void injectVerifyShippingDetailsFragment(VerifyShippingDetailsFragment verifyShippingDetailsFragment);
}
