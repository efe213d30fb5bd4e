/*
 * Interface the component implements so Hilt_MapEngageProductCarouselFragment can inject
 * MapEngageProductCarouselFragment.
 */
package com.soltezo.app.ui.mapv2.engage;

public interface MapEngageProductCarouselFragment_GeneratedInjector {
  void injectMapEngageProductCarouselFragment(
      MapEngageProductCarouselFragment mapEngageProductCarouselFragment);
}
