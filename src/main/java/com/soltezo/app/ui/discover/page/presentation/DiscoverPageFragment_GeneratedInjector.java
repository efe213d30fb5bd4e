/*
 * Declares how the fragment component injects a DiscoverPageFragment.
 */
package com.soltezo.app.ui.discover.page.presentation;

public interface DiscoverPageFragment_GeneratedInjector {
  void injectDiscoverPageFragment(DiscoverPageFragment discoverPageFragment);
}
