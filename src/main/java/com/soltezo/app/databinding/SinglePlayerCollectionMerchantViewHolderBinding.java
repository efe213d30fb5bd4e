/*
 * Declares the views and two string inputs of a merchant row layout: a rounded image, a logo
 * address and a name. The subclass implements the setters and applies the values on rebind.
 * Instances come from the static inflate or bind calls.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SinglePlayerCollectionMerchantViewHolderBinding extends ViewDataBinding {
    /**
     * Read by the getters and by the rebind pass. Set them through the setters, since a direct
     * write marks nothing dirty and never reaches the view.
     */
    public String mMerchantLogoUrl;
    public String mMerchantName;

    @NonNull
    public final ShapeableImageView merchantLogo;

    public SinglePlayerCollectionMerchantViewHolderBinding(Object _bindingComponent, View _root,
                                                              ShapeableImageView merchantLogo) {
        // Zero tells the library that this layout watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.merchantLogo = merchantLogo;
    }

    public abstract void setMerchantLogoUrl(@Nullable String merchantLogoUrl);
    public String getMerchantLogoUrl() { return mMerchantLogoUrl; }

    public abstract void setMerchantName(@Nullable String merchantName);
    public String getMerchantName() { return mMerchantName; }

  @NonNull
  public static SinglePlayerCollectionMerchantViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePlayerCollectionMerchantViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.single_player_collection_merchant_view_holder, root, attachToRoot);
  }

  public static SinglePlayerCollectionMerchantViewHolderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
