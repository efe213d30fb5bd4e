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
    super(0, root, bindingComponent);
    this.orderDetailsRv = orderDetailsRv;
  }
}
