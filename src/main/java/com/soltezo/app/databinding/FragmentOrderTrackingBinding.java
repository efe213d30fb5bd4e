package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Exposes only the shipments pager. There are no model variables to bind.
 */
public abstract class FragmentOrderTrackingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 shipmentsVp;

  public FragmentOrderTrackingBinding(Object bindingComponent, View root,
      ViewPager2 shipmentsVp) {
    super(0, root, bindingComponent);
    this.shipmentsVp = shipmentsVp;
  }
}
