/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * HangTightFragment.
 */
package com.soltezo.app.ui.resolve.claimBlocking.hangTight;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HangTightFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HangTightFragment_GeneratedInjector {
  /**
   * Called once, on first attach, from Hilt_HangTightFragment after casting its component to this
   * interface.
   */
  void injectHangTightFragment(HangTightFragment hangTightFragment);
}
