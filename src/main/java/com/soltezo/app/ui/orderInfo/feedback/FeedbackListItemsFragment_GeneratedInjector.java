/*
 * Declares the single call through which the fragment component injects a
 * FeedbackListItemsFragment.
 */
package com.soltezo.app.ui.orderInfo.feedback;

public interface FeedbackListItemsFragment_GeneratedInjector {
  void injectFeedbackListItemsFragment(FeedbackListItemsFragment feedbackListItemsFragment);
}
