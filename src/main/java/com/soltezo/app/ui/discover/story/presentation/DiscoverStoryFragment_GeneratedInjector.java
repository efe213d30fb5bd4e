/*
 * Declares how the fragment component injects a DiscoverStoryFragment.
 */
package com.soltezo.app.ui.discover.story.presentation;

public interface DiscoverStoryFragment_GeneratedInjector {
  void injectDiscoverStoryFragment(DiscoverStoryFragment discoverStoryFragment);
}
