/*
 * Declares the single call through which the fragment component injects an OrderMenuFragment.
 */
package com.soltezo.app.ui.orderInfo;

public interface OrderMenuFragment_GeneratedInjector {
  void injectOrderMenuFragment(OrderMenuFragment orderMenuFragment);
}
