/*
 * Abstract data-binding holder for the small captioned portrait discover layout. It keeps the same
 * card, save button, two images and four text views as the product item, and adds image width and
 * height in pixels as bound variables. All five setters are abstract and left to a subclass, while
 * the getters return the stored fields unchanged. inflate and bind delegate to DataBindingUtil
 * with the discover_media_small_captioned_portrait layout, and a caller is expected to set the
 * variables afterwards.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaSmallCaptionedPortraitBinding extends ViewDataBinding {
  /**
   * Pixel height last passed to setImageHeightPx; getImageHeightPx returns it without conversion.
   */
  public int mImageHeightPx;

  /**
   * Pixel width last passed to setImageWidthPx, stored as a raw int with no range check here.
   */
  public int mImageWidthPx;

  public boolean mIsVerified;

  public DiscoverMediaItemV2 mMedia;

  public DiscoverPageSettings mPageSettings;
  @NonNull
  public final CardView cvProduct;
  @NonNull
  public final ImageButton ibSaveProduct;
  @NonNull
  public final ImageView ivProduct;
  @NonNull
  public final CircularImageView ivSecondary;
  @NonNull
  public final TextView tvPrimaryText;
  @NonNull
  public final TextView tvQuarternaryText;
  @NonNull
  public final TextView tvSecondaryText;
  @NonNull
  public final TextView tvTertiaryText;

  public abstract void setImageHeightPx(int imageHeightPx);
  public int getImageHeightPx() { return mImageHeightPx; }

  public abstract void setImageWidthPx(int imageWidthPx);
  public int getImageWidthPx() { return mImageWidthPx; }

  public abstract void setIsVerified(boolean isVerified);
  public boolean getIsVerified() { return mIsVerified; }

  public abstract void setMedia(DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  /**
   * Each view argument is stored in the matching final field, and the 0 passed to ViewDataBinding
   * means no observable local fields are tracked.
   */
  public DiscoverMediaSmallCaptionedPortraitBinding(Object bindingComponent, View root, CardView cvProduct, ImageButton ibSaveProduct, ImageView ivProduct, CircularImageView ivSecondary, TextView tvPrimaryText, TextView tvQuarternaryText, TextView tvSecondaryText, TextView tvTertiaryText) {
    super(bindingComponent, root, 0);
    this.cvProduct = cvProduct;
    this.ibSaveProduct = ibSaveProduct;
    this.ivProduct = ivProduct;
    this.ivSecondary = ivSecondary;
    this.tvPrimaryText = tvPrimaryText;
    this.tvQuarternaryText = tvQuarternaryText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvTertiaryText = tvTertiaryText;
  }

  @NonNull
  public static DiscoverMediaSmallCaptionedPortraitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaSmallCaptionedPortraitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_small_captioned_portrait, root, attachToRoot);
  }

  public static DiscoverMediaSmallCaptionedPortraitBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout; unlike inflate, the result carries no
    // NonNull annotation.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
