/*
 * Interface the component implements so Hilt_OrderTrackingBottomSheet can inject
 * OrderTrackingBottomSheet.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui;

public interface OrderTrackingBottomSheet_GeneratedInjector {
  void injectOrderTrackingBottomSheet(OrderTrackingBottomSheet orderTrackingBottomSheet);
}
