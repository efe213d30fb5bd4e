/*
 * Declares the hook that injects dependencies into DiscoverFeedFragment.
 */
package com.soltezo.app.ui.discover.feed.presentation;

public interface DiscoverFeedFragment_GeneratedInjector {
  void injectDiscoverFeedFragment(DiscoverFeedFragment discoverFeedFragment);
}
