/*
 * Declares the default text block's primary and secondary labels and its two inputs, a
 * DiscoverMediaItemV2 and DiscoverPageSettings. It also provides factory methods for the
 * discover_text_default layout. DiscoverTextDefaultBindingImpl implements the abstract setters: it
 * fills both labels from the item's text map and takes the margin and primary text color from the
 * settings.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverTextDefaultBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * Source of textMap.primary.text and textMap.secondary.text. A null anywhere in either chain
   * gives null text for that label.
   */
  public DiscoverMediaItemV2 mItem;

  /**
   * Supplies lightBackground and itemsHorizontalMargin. Null gives white primary text and a margin
   * of 0.
   */
  public DiscoverPageSettings mPageSettings;

  public DiscoverTextDefaultBinding(Object _bindingComponent, View _root,
      TextView tvPrimaryText, TextView tvSecondaryText) {
    // 0 declares that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  public abstract void setItem(@Nullable DiscoverMediaItemV2 item);
  public DiscoverMediaItemV2 getItem() { return mItem; }

  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverTextDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Returns the view unattached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTextDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_text_default, root, attachToRoot);
  }

  public static DiscoverTextDefaultBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
