/*
 * Type the component is cast to when an OrderHistorySettingsFragment attaches.
 */
package com.soltezo.app.ui.orderHistory;

public interface OrderHistorySettingsFragment_GeneratedInjector {
}
