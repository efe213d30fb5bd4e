/*
 * Declares how the fragment component injects a SubscriptionWaitListFragment instance.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionWaitList;

public interface SubscriptionWaitListFragment_GeneratedInjector {
    void injectSubscriptionWaitListFragment(SubscriptionWaitListFragment subscriptionWaitListFragment);
}
