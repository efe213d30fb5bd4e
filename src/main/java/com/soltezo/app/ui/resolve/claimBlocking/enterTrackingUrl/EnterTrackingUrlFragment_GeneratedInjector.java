/*
 * Declares the Hilt entry point, installed in the fragment component, that lets that component
 * inject EnterTrackingUrlFragment.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnterTrackingUrlFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnterTrackingUrlFragment_GeneratedInjector {
  /**
   * Hilt_EnterTrackingUrlFragment casts its component to this interface and calls this method
   * once, on first attach.
   */
  void injectEnterTrackingUrlFragment(EnterTrackingUrlFragment enterTrackingUrlFragment);
}
