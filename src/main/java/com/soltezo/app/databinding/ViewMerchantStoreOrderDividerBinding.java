/*
 * Declares the data-binding type for the merchant store order divider layout, which exposes no
 * views and no variables. The inflate and bind helpers return the concrete instance that the
 * data-binding runtime builds.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMerchantStoreOrderDividerBinding extends ViewDataBinding {
    public ViewMerchantStoreOrderDividerBinding(View view, Object obj) {
        // The arguments are reordered for the superclass, and zero observed local fields are
        // reserved.
        super(obj, view, 0);
    }

  @androidx.annotation.NonNull
  public static ViewMerchantStoreOrderDividerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the one-argument overload passes a null root and false,
    // so the view stays detached.
    return ViewDataBinding.<ViewMerchantStoreOrderDividerBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_merchant_store_order_divider, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewMerchantStoreOrderDividerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMerchantStoreOrderDividerBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
