/*
 * Declares the binding type for the discover_media_icon_header layout. The four setters are
 * abstract, so whether a setter schedules a rebind depends on the subclass. The static inflate and
 * bind methods go through DataBindingUtil, which returns the concrete binding for this layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Base type for the icon header layout. It holds a header image and two text views, and the
 * setters store imageHeightPx, imageWidthPx, pageSettings and media in the fields below.
 */
public abstract class DiscoverMediaIconHeaderBinding extends ViewDataBinding {
  /**
   * The views arrive already resolved, and this constructor only keeps them.
   */
  public DiscoverMediaIconHeaderBinding(Object _bindingComponent, View _root,
      ImageView ivHeader, TextView tvPrimaryText, TextView tvSecondaryText) {
    // Zero observable local fields, since no variable is observed for changes.
    super(_bindingComponent, _root, 0);
    this.ivHeader = ivHeader;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * Passed, together with the width, to the image loader when the header image is bound.
   */
  public int mImageHeightPx;

  /**
   * With mImageHeightPx, the size the header image is given while binding.
   */
  public int mImageWidthPx;

  /**
   * Source of the horizontal margin applied to the root view.
   */
  public DiscoverPageSettings mPageSettings;

  /**
   * Source of the header image URL and of both texts.
   */
  public DiscoverMediaItemV2 mMedia;

  public abstract void setImageHeightPx(int imageHeightPx);
  public int getImageHeightPx() { return mImageHeightPx; }

  public abstract void setImageWidthPx(int imageWidthPx);
  public int getImageWidthPx() { return mImageWidthPx; }

  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaIconHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaIconHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil resolves the concrete binding class from the layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_icon_header, root, attachToRoot);
  }

  public static DiscoverMediaIconHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
