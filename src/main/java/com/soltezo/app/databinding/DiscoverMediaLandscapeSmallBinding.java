/*
 * Declares the binding type for the discover_media_landscape_small layout, with a card, a main
 * image and two text views. It holds the page settings and media item that the layout binds. The
 * setters are abstract, and the static inflate and bind methods go through DataBindingUtil, which
 * supplies the concrete binding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaLandscapeSmallBinding extends ViewDataBinding {
  /**
   * The views arrive already resolved, and the constructor only stores them.
   */
  public DiscoverMediaLandscapeSmallBinding(Object _bindingComponent, View _root,
      CardView cvLandscapeSmall, ImageView ivMain, TextView tvPrimaryText,
      TextView tvSecondaryText) {
    // Zero observable local fields, so no variable change is tracked automatically.
    super(_bindingComponent, _root, 0);
    this.cvLandscapeSmall = cvLandscapeSmall;
    this.ivMain = ivMain;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  /**
   * The card container of the layout, exposed so callers can reach it directly.
   */
  @NonNull
  public final CardView cvLandscapeSmall;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * Page settings passed in by the caller and read when the layout is bound.
   */
  public DiscoverPageSettings mPageSettings;

  /**
   * The media item whose content fills the image and the texts.
   */
  public DiscoverMediaItemV2 mMedia;

  /**
   * Subclasses store the value and decide whether the change schedules a rebind.
   */
  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaLandscapeSmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaLandscapeSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil maps the layout id to the concrete binding and returns it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_landscape_small, root, attachToRoot);
  }

  public static DiscoverMediaLandscapeSmallBinding bind(@NonNull View view) {
    // Binds an already inflated view from this layout instead of inflating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
