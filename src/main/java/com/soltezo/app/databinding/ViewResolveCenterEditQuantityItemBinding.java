/*
 * Declares the data-binding shape for an edit-quantity list item. It has three included child
 * bindings (quantity editor, product images, item status) and one EditQuantityItemObject model.
 * Subclasses implement setModel, while getModel returns the stored field. The inflate and bind
 * helpers obtain the concrete instance from the data-binding runtime.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.EditQuantityItemObject;

public abstract class ViewResolveCenterEditQuantityItemBinding extends ViewDataBinding {
    @NonNull
    public final ViewResolveMerchantStoreEditQuantityBinding editQuantity;
    @NonNull
    public final ViewResolveProductImagesBinding images;
    /**
     * Stays null until setModel is called; the concrete binding reads it on every bind pass and on
     * every click.
     */
    public EditQuantityItemObject mModel;
    @NonNull
    public final ViewResolveMerchantStoreItemStatusBinding statusText;

    public abstract void setModel(EditQuantityItemObject editQuantityItemObject);
    public EditQuantityItemObject getModel() { return mModel; }

    public ViewResolveCenterEditQuantityItemBinding(Object obj, View view, ViewResolveMerchantStoreEditQuantityBinding viewResolveMerchantStoreEditQuantityBinding, ViewResolveProductImagesBinding viewResolveProductImagesBinding, ViewResolveMerchantStoreItemStatusBinding viewResolveMerchantStoreItemStatusBinding) {
        // Reserves three observed local fields, one per included child, matching the three child
        // arguments that are assigned below.
        super(obj, view, 3);
        this.editQuantity = viewResolveMerchantStoreEditQuantityBinding;
        this.images = viewResolveProductImagesBinding;
        this.statusText = viewResolveMerchantStoreItemStatusBinding;
    }

  @NonNull
  public static ViewResolveCenterEditQuantityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component and attaches to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewResolveCenterEditQuantityItemBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_center_edit_quantity_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveCenterEditQuantityItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewResolveCenterEditQuantityItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
