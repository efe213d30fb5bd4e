/*
 * Interface the component implements so Hilt_MapV2Fragment can inject MapV2Fragment.
 */
package com.soltezo.app.ui.mapv2;

public interface MapV2Fragment_GeneratedInjector {
  void injectMapV2Fragment(MapV2Fragment mapV2Fragment);
}
