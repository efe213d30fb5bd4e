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
    super(bindingComponent, root, 0);
    this.shipmentsVp = shipmentsVp;
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_tracking, root, attachToRoot);
  }

  public static FragmentOrderTrackingBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
