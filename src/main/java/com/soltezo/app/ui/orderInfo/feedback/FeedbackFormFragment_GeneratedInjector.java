/*
 * Declares the single call through which the fragment component injects a FeedbackFormFragment.
 */
package com.soltezo.app.ui.orderInfo.feedback;

public interface FeedbackFormFragment_GeneratedInjector {
  void injectFeedbackFormFragment(FeedbackFormFragment feedbackFormFragment);
}
