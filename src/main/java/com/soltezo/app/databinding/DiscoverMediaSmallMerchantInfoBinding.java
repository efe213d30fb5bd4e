/*
 * Declares the merchant-info tile's action button, logo and two text views, plus its page-settings
 * and media variables. The setters are abstract. Static helpers inflate the
 * discover_media_small_merchant_info layout or bind a view that already exists.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaSmallMerchantInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final TextView tvSecondary;

    /**
     * Read through the getters below. A subclass assigns these fields in its setters.
     */
    public DiscoverPageSettings mPageSettings;

    public DiscoverMediaItemV2 mMedia;

    public DiscoverMediaSmallMerchantInfoBinding(Object _bindingComponent, View _root,
        TextView actionButton, ShapeableImageView ivLogo, TextView tvPrimary, TextView tvSecondary) {
        // The 0 passed to the base constructor means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.ivLogo = ivLogo;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    public abstract void setPageSettings(DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public abstract void setMedia(DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaSmallMerchantInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The single-argument form inflates with no parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaSmallMerchantInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_small_merchant_info, root, attachToRoot);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static DiscoverMediaSmallMerchantInfoBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
