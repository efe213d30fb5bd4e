/*
 * Lets a component inject members into an OrderTrackingBottomSheet instance.
 */
package com.soltezo.app.ui.map.ordertracker.ui;

public interface OrderTrackingBottomSheet_GeneratedInjector {
  void injectOrderTrackingBottomSheet(OrderTrackingBottomSheet orderTrackingBottomSheet);
}
