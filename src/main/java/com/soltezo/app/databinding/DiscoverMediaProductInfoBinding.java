/*
 * Declares the views and the three bindable variables (verified flag, page settings, media) for
 * the product-info row, and offers static inflate and bind entry points through DataBindingUtil. A
 * subclass implements the setters, which store the value and schedule a rebind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaProductInfoBinding extends ViewDataBinding {

    public static final int clinitFlag;
    static {
        clinitFlag = 0;
    }

    @NonNull
    public final CircularImageView ivBrand;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final TextView tvTertiaryText;
    /**
     * Backing fields returned by the getters and written by the subclass setters; mIsVerified
     * defaults to false.
     */
    public boolean mIsVerified;
    public DiscoverPageSettings mPageSettings;
    public DiscoverMediaItemV2 mMedia;

    public DiscoverMediaProductInfoBinding(Object _bindingComponent, View _root
        , CircularImageView ivBrand
        , TextView tvPrimaryText
        , TextView tvSale
        , TextView tvSecondaryText
        , TextView tvTertiaryText
    ) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBrand = ivBrand;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSale = tvSale;
        this.tvSecondaryText = tvSecondaryText;
        this.tvTertiaryText = tvTertiaryText;
    }
    public abstract void setIsVerified(boolean isVerified);
    public boolean getIsVerified() { return mIsVerified; }
    public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }
    public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaProductInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaProductInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_product_info, root, attachToRoot);
  }

  /**
   * Returns the binding for a view of this layout that has already been inflated.
   */
  public static DiscoverMediaProductInfoBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
