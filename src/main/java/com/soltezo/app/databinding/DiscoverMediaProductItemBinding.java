/*
 * Abstract data-binding holder for the discover media product item layout. It keeps final
 * references to the card, the save button, the product and secondary images and four text views,
 * plus three bound variables: a verified flag, a media item and page settings. Callers get an
 * instance through inflate or bind, both of which go through DataBindingUtil with the
 * discover_media_product_item layout, and then call the setters. The setters are abstract, so a
 * subclass stores each value and pushes it into the views, while the getters here return whatever
 * the m-prefixed fields last held.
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

public abstract class DiscoverMediaProductItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setters; getIsVerified returns it as stored, with no rebind
   * involved.
   */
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
  public final TextView quaternaryText;
  @NonNull
  public final TextView tertiaryText;
  @NonNull
  public final TextView tvPrimaryText;
  @NonNull
  public final TextView tvSecondaryText;

  public abstract void setIsVerified(boolean isVerified);
  public boolean getIsVerified() { return mIsVerified; }

  public abstract void setMedia(DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  /**
   * The 0 passed to ViewDataBinding is the count of observable local fields, so no observable
   * objects are tracked and only explicit setter calls cause view updates.
   */
  public DiscoverMediaProductItemBinding(Object bindingComponent, View root, CardView cvProduct, ImageButton ibSaveProduct, ImageView ivProduct, CircularImageView ivSecondary, TextView quaternaryText, TextView tertiaryText, TextView tvPrimaryText, TextView tvSecondaryText) {
    super(bindingComponent, root, 0);
    this.cvProduct = cvProduct;
    this.ibSaveProduct = ibSaveProduct;
    this.ivProduct = ivProduct;
    this.ivSecondary = ivSecondary;
    this.quaternaryText = quaternaryText;
    this.tertiaryText = tertiaryText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @NonNull
  public static DiscoverMediaProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root view is detached
    // and has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent
    // before the binding is returned.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_product_item, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout; unlike inflate, the result carries no
   * NonNull annotation.
   */
  public static DiscoverMediaProductItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
