/*
 * Cast target for the component; injects an EditShippingDetailsFragment's members on its first
 * attach.
 */
package com.soltezo.app.ui.resolve.shippingDetails;

public interface EditShippingDetailsFragment_GeneratedInjector {
    void injectEditShippingDetailsFragment(EditShippingDetailsFragment editShippingDetailsFragment);
}
