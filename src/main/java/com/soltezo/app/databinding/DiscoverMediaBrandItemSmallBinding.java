/*
 * Declares the views of the smaller discover brand item layout (a card with two images and one
 * primary text) and its two bound variables, media item and page settings. Instances come from
 * DataBindingUtil through inflate or bind, and the concrete subclass implements the setters that
 * the getters here read back.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaBrandItemSmallBinding extends ViewDataBinding {

  @NonNull
  public final CardView brandLayout;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final CircularImageView ivSecondary;

  @NonNull
  public final TextView tvPrimaryText;

  /**
   * Media item stored by the subclass's setter and returned by getMedia.
   */
  public DiscoverMediaItemV2 mMedia;

  public DiscoverPageSettings mPageSettings;

  public DiscoverMediaBrandItemSmallBinding(Object _bindingComponent, View _root,
      CardView brandLayout, ImageView ivPrimary,
      CircularImageView ivSecondary, TextView tvPrimaryText) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.brandLayout = brandLayout;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.tvPrimaryText = tvPrimaryText;
  }

  public abstract void setMedia(DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaBrandItemSmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaBrandItemSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the discover_media_brand_item_small layout and attaches to root only when attachToRoot
    // is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_brand_item_small, root, attachToRoot);
  }

  public static DiscoverMediaBrandItemSmallBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
