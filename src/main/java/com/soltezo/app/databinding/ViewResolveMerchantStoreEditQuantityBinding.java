/*
 * Abstract binding for an edit-quantity layout with one boolean variable, isEditVisible, and no
 * public view fields; the concrete subclass uses the flag to show or hide its root.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewResolveMerchantStoreEditQuantityBinding extends ViewDataBinding {
    /**
     * False until setIsEditVisible is called.
     */
    public boolean mIsEditVisible;

    public ViewResolveMerchantStoreEditQuantityBinding(Object _bindingComponent, View _root) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setIsEditVisible(boolean isEditVisible);
    public boolean getIsEditVisible() { return mIsEditVisible; }

  @NonNull
  public static ViewResolveMerchantStoreEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveMerchantStoreEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.inflate, which applies the default DataBindingComponent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_merchant_store_edit_quantity, root, attachToRoot);
  }

  public static ViewResolveMerchantStoreEditQuantityBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
