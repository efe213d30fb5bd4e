/*
 * Entry-point interface that Hilt installs in the fragment component. The bottom sheet's base
 * class casts its component to this type and calls the method to fill the fragment's injected
 * members.
 */
package com.soltezo.app.ui.orderInfo.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderDeliveryMethodBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderDeliveryMethodBottomSheetFragment_GeneratedInjector {
  void injectOrderDeliveryMethodBottomSheetFragment(
      OrderDeliveryMethodBottomSheetFragment orderDeliveryMethodBottomSheetFragment);
}
