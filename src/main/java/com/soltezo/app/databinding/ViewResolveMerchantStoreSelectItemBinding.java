/*
 * Abstract binding for a selectable item card. It has a bottom padding view, a CardView, two
 * nested bindings (product images and item status) and three variables: isFinalItem,
 * isFromWindowClosed and a ResolveItem model. The setters are abstract, and each getter returns
 * the stored field.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveItem;

public abstract class ViewResolveMerchantStoreSelectItemBinding extends ViewDataBinding {
    /**
     * False until setIsFinalItem is called.
     */
    public boolean mIsFinalItem;

    /**
     * False until setIsFromWindowClosed is called.
     */
    public boolean mIsFromWindowClosed;

    /**
     * Null until setModel is called.
     */
    public ResolveItem mModel;

    @NonNull
    public final View bottomPadding;

    @NonNull
    public final CardView cardView;

    /**
     * Nested bindings for included layouts, reached as binding objects rather than as plain views.
     */
    @NonNull
    public final ViewResolveProductImagesBinding images;

    @NonNull
    public final ViewResolveMerchantStoreItemStatusBinding statusText;

    public ViewResolveMerchantStoreSelectItemBinding(Object _bindingComponent, View _root,
        View bottomPadding, CardView cardView, ViewResolveProductImagesBinding images,
        ViewResolveMerchantStoreItemStatusBinding statusText) {
        // The 2 is the number of observable local fields ViewDataBinding allots to this binding.
        super(_bindingComponent, _root, 2);
        this.bottomPadding = bottomPadding;
        this.cardView = cardView;
        this.images = images;
        this.statusText = statusText;
    }

    public abstract void setIsFinalItem(boolean isFinalItem);
    public boolean getIsFinalItem() { return mIsFinalItem; }

    public abstract void setIsFromWindowClosed(boolean isFromWindowClosed);
    public boolean getIsFromWindowClosed() { return mIsFromWindowClosed; }

    public abstract void setModel(ResolveItem model);
    public ResolveItem getModel() { return mModel; }

  @NonNull
  public static ViewResolveMerchantStoreSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default DataBindingComponent. With attachToRoot true, the layout
    // is added to root.
    return ViewDataBinding.<ViewResolveMerchantStoreSelectItemBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_merchant_store_select_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveMerchantStoreSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  public static ViewResolveMerchantStoreSelectItemBinding bind(@NonNull View view) {
    // The view must be the root of view_resolve_merchant_store_select_item; the result is cast to
    // this binding type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
