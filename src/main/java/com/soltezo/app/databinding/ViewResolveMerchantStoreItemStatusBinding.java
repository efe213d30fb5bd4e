/*
 * Abstract binding for an item-status layout with status and updated TextViews and three
 * variables: an isMulti flag, a title text and a subtitle text. The setters are abstract, and each
 * getter returns the field its setter last stored.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResolveMerchantStoreItemStatusBinding extends ViewDataBinding {
    /**
     * False until setIsMulti is called.
     */
    public boolean mIsMulti;

    /**
     * Null until setSubtitleText is called.
     */
    public String mSubtitleText;

    /**
     * Null until setTitleText is called.
     */
    public String mTitleText;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView updatedTv;

    public ViewResolveMerchantStoreItemStatusBinding(Object _bindingComponent, View _root,
        TextView statusTv, TextView updatedTv) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.statusTv = statusTv;
        this.updatedTv = updatedTv;
    }

    public abstract void setIsMulti(boolean isMulti);
    public boolean getIsMulti() { return mIsMulti; }

    public abstract void setSubtitleText(String subtitleText);
    public String getSubtitleText() { return mSubtitleText; }

    public abstract void setTitleText(String titleText);
    public String getTitleText() { return mTitleText; }

  @NonNull
  public static ViewResolveMerchantStoreItemStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveMerchantStoreItemStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.inflate, which applies the default DataBindingComponent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_merchant_store_item_status, root, attachToRoot);
  }

  public static ViewResolveMerchantStoreItemStatusBinding bind(@NonNull View view) {
    // The view must be the root of view_resolve_merchant_store_item_status; the result is cast to
    // this binding type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
