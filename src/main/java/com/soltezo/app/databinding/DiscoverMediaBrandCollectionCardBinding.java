/*
 * Declares the view fields and the two bound variables, media item and page settings, for the
 * discover brand collection card layout. Instances come from inflate or bind through
 * DataBindingUtil, which returns the concrete subclass. The abstract setters leave storing and
 * rebinding to that subclass, and the getters read the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaBrandCollectionCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final CardView collectionCard;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView ivSecondary;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvQuarternaryText;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvTertiaryText;

  /**
   * Last media item set; the subclass reads it both when binding views and when handling taps.
   */
  public DiscoverMediaItemV2 mMedia;

  /**
   * Page settings the subclass reads at tap time to find the action handler.
   */
  public DiscoverPageSettings mPageSettings;

  public DiscoverMediaBrandCollectionCardBinding(Object _bindingComponent, View _root,
      TextView actionButton, CardView collectionCard,
      ShapeableImageView ivLogo, ImageView ivSecondary, TextView tvPrimary,
      TextView tvQuarternaryText, TextView tvSecondary, TextView tvSecondaryText,
      TextView tvTertiaryText) {
    // Passing zero tells the data binding base class that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.collectionCard = collectionCard;
    this.ivLogo = ivLogo;
    this.ivSecondary = ivSecondary;
    this.tvPrimary = tvPrimary;
    this.tvQuarternaryText = tvQuarternaryText;
    this.tvSecondary = tvSecondary;
    this.tvSecondaryText = tvSecondaryText;
    this.tvTertiaryText = tvTertiaryText;
  }

  public abstract void setMedia(DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaBrandCollectionCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Two-argument form: a null root and false, so the card view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaBrandCollectionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the discover_media_brand_collection_card layout and lets DataBindingUtil create the
    // matching binding.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_brand_collection_card, root, attachToRoot);
  }

  public static DiscoverMediaBrandCollectionCardBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
