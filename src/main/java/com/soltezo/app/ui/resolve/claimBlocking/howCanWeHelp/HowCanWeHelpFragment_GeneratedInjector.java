/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * HowCanWeHelpFragment.
 */
package com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HowCanWeHelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HowCanWeHelpFragment_GeneratedInjector {
  /**
   * Hilt_HowCanWeHelpFragment casts its component to this interface and calls this once, on first
   * attach.
   */
  void injectHowCanWeHelpFragment(HowCanWeHelpFragment howCanWeHelpFragment);
}
