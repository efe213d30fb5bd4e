/*
 * Hilt_AddTrackInfoV2Fragment casts its generated component to this type to inject
 * AddTrackInfoV2Fragment.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui;

public interface AddTrackInfoV2Fragment_GeneratedInjector {
  void injectAddTrackInfoV2Fragment(AddTrackInfoV2Fragment addTrackInfoV2Fragment);
}
