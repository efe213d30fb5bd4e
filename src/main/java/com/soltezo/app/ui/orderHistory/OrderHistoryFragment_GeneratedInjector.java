/*
 * Declares the one call that injects an OrderHistoryFragment's dependencies.
 */
package com.soltezo.app.ui.orderHistory;

public interface OrderHistoryFragment_GeneratedInjector {
    void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
