/*
 * Declares the single call through which the fragment component injects a
 * FeedbackShipmentSelectFragment.
 */
package com.soltezo.app.ui.orderInfo.feedback;

public interface FeedbackShipmentSelectFragment_GeneratedInjector {
  void injectFeedbackShipmentSelectFragment(
      FeedbackShipmentSelectFragment feedbackShipmentSelectFragment);
}
