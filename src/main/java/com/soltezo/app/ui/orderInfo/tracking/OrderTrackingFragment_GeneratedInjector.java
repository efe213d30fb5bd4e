/*
 * Declares the one method that injects an OrderTrackingFragment's dependencies.
 */
package com.soltezo.app.ui.orderInfo.tracking;

public interface OrderTrackingFragment_GeneratedInjector {

  void injectOrderTrackingFragment(OrderTrackingFragment orderTrackingFragment);
}
