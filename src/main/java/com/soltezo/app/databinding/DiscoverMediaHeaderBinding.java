/*
 * Declares the binding type for the discover_media_header layout, with a share icon and three text
 * views. It also holds the share-icon flag, the page settings and the media item that the layout
 * binds. The setters are abstract, and the static inflate and bind methods hand the work to
 * DataBindingUtil, which supplies the concrete binding.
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

public abstract class DiscoverMediaHeaderBinding extends ViewDataBinding {
  public DiscoverMediaHeaderBinding(Object _bindingComponent, View _root,
      ImageView shareIcon, TextView tvPrimaryText, TextView tvSecondaryText, TextView tvTertiaryText) {
    // The last argument is the count of observable local fields; it is zero because none of the
    // variables is observed.
    super(_bindingComponent, _root, 0);
    this.shareIcon = shareIcon;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvTertiaryText = tvTertiaryText;
  }

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvTertiaryText;

  /**
   * Written by setShowShareIcon and read when the share icon's visibility is bound.
   */
  public boolean mShowShareIcon;

  /**
   * Read at bind time for the horizontal margin and at click time for the action handler.
   */
  public DiscoverPageSettings mPageSettings;

  public DiscoverMediaItemV2 mMedia;

  /**
   * Each setter is expected to store its value and schedule a rebind; the getters just return the
   * stored field.
   */
  public abstract void setShowShareIcon(boolean showShareIcon);
  public boolean getShowShareIcon() { return mShowShareIcon; }

  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
  public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from the layout id and returns that instance.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_header, root, attachToRoot);
  }

  public static DiscoverMediaHeaderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
