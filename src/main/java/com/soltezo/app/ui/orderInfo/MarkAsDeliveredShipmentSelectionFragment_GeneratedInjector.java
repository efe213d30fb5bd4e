/*
 * Declares the single call through which the fragment component injects a
 * MarkAsDeliveredShipmentSelectionFragment.
 */
package com.soltezo.app.ui.orderInfo;

public interface MarkAsDeliveredShipmentSelectionFragment_GeneratedInjector {
  void injectMarkAsDeliveredShipmentSelectionFragment(
      MarkAsDeliveredShipmentSelectionFragment markAsDeliveredShipmentSelectionFragment);
}
