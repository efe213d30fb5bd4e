/*
 * Declares the single call through which the fragment component injects an AddTrackingFragment.
 */
package com.soltezo.app.ui.orderInfo.addTracking;

public interface AddTrackingFragment_GeneratedInjector {
  void injectAddTrackingFragment(AddTrackingFragment addTrackingFragment);
}
