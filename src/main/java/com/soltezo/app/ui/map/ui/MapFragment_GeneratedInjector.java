/*
 * Implemented by the fragment component that Hilt_MapFragment casts to inject MapFragment.
 */
package com.soltezo.app.ui.map.ui;

public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment mapFragment);
}
