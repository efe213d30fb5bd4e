package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the order details list. There are no model variables, so nothing is bound from
 * data.
 */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderDetailsRv;

  public FragmentOrderSummaryBinding(Object bindingComponent, View root,
      RecyclerView orderDetailsRv) {
    super(bindingComponent, root, 0);
    this.orderDetailsRv = orderDetailsRv;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_summary, root, attachToRoot);
  }

  public static FragmentOrderSummaryBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
