/*
 * Declares the injection hook Hilt_AddTrackInfoFragment calls once per fragment.
 */
package com.soltezo.app.ui.addTrackInfo;

public interface AddTrackInfoFragment_GeneratedInjector {
   void injectAddTrackInfoFragment(AddTrackInfoFragment fragment);
}
