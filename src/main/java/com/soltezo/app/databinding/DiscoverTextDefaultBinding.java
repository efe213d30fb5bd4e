package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Binding for default text: primary and secondary text views driven by an item and the page
 * settings.
 */
public abstract class DiscoverTextDefaultBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  public DiscoverMediaItemV2 mItem;

  public DiscoverPageSettings mPageSettings;

  public DiscoverTextDefaultBinding(Object _bindingComponent, View _root,
      TextView tvPrimaryText, TextView tvSecondaryText) {
    // The 0 is the count of observed fields. No observable fields are tracked, so only the two
    // setters schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  public abstract void setItem(@Nullable DiscoverMediaItemV2 item);

  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
}
