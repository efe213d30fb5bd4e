/*
 * Declares the call the fragment's component uses to inject SubscriptionDetailsFragment.
 */
package com.soltezo.app.ui.protect.subscriptionProtect;

public interface SubscriptionDetailsFragment_GeneratedInjector {
    void injectSubscriptionDetailsFragment(SubscriptionDetailsFragment subscriptionDetailsFragment);
}
