/*
 * Entry point installed in the fragment component; the Compose fragment's base class calls it once
 * on attach to inject its members.
 */
package com.soltezo.app.ui.orderInfo.summary.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSummaryComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderSummaryComposeFragment_GeneratedInjector {
  void injectOrderSummaryComposeFragment(OrderSummaryComposeFragment orderSummaryComposeFragment);
}
