/*
 * Entry point in the fragment component, through which the order-search fragment's base class
 * requests injection of its members.
 */
package com.soltezo.app.ui.orderSearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderSearchFragment_GeneratedInjector {
  void injectOrderSearchFragment(OrderSearchFragment orderSearchFragment);
}
