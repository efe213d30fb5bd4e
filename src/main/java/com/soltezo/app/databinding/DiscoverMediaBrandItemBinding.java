/*
 * Declares the views of the discover brand item layout (a card with two images, a button and two
 * texts) plus three bound variables: media item, page settings and circle colour. Inflate and bind
 * delegate to DataBindingUtil, which supplies the concrete subclass. Each abstract setter is left
 * to that subclass, while the getters return the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaBrandItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView brandLayout;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final CircularImageView ivSecondary;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView tvPrimaryText;

  /**
   * Media item stored by the subclass's setter and returned by getMedia.
   */
  public DiscoverMediaItemV2 mMedia;

  public DiscoverPageSettings mPageSettings;

  /**
   * A primitive field, so it reads 0 until setCircleColor stores a value.
   */
  public int mCircleColor;

  public DiscoverMediaBrandItemBinding(Object _bindingComponent, View _root,
      CardView brandLayout, ImageView ivPrimary,
      CircularImageView ivSecondary, MaterialButton primaryButton, TextView tertiaryText,
      TextView tvPrimaryText) {
    // Zero local fields are registered for observation.
    super(_bindingComponent, _root, 0);
    this.brandLayout = brandLayout;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.primaryButton = primaryButton;
    this.tertiaryText = tertiaryText;
    this.tvPrimaryText = tvPrimaryText;
  }

  public abstract void setMedia(DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  public abstract void setCircleColor(int circleColor);
  public int getCircleColor() { return mCircleColor; }

  @NonNull
  public static DiscoverMediaBrandItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null root and false, so the inflated view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaBrandItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the discover_media_brand_item layout through DataBindingUtil.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_brand_item, root, attachToRoot);
  }

  public static DiscoverMediaBrandItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
