/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects HelpIsOnTheWayFragment.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HelpIsOnTheWayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpIsOnTheWayFragment_GeneratedInjector {
  /**
   * Hilt_HelpIsOnTheWayFragment calls this once, on first attach, after casting its component to
   * this interface.
   */
  void injectHelpIsOnTheWayFragment(HelpIsOnTheWayFragment helpIsOnTheWayFragment);
}
