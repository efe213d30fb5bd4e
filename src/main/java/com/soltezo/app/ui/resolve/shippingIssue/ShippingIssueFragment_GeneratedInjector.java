/*
 * Injector type the component is cast to for filling a ShippingIssueFragment's members.
 */
package com.soltezo.app.ui.resolve.shippingIssue;

public interface ShippingIssueFragment_GeneratedInjector {
    void injectShippingIssueFragment(ShippingIssueFragment shippingIssueFragment);
}
