/*
 * Declares the one method that injects an OrderSummaryFragment's dependencies.
 */
package com.soltezo.app.ui.orderInfo.summary;

public interface OrderSummaryFragment_GeneratedInjector {

  void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment);
}
