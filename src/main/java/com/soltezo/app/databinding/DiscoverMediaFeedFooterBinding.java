/*
 * Declares a binding for a feed footer layout with a primary and a secondary text view. It holds
 * the bound item and page settings for a subclass. Static helpers inflate the footer layout or
 * bind an existing view through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaFeedFooterBinding extends ViewDataBinding {
    /**
     * The item is stored as mItem, not mMedia. The implementation accepts it under id 40.
     */
    public DiscoverMediaItemV2 mItem;
    public DiscoverPageSettings mPageSettings;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;

    public DiscoverMediaFeedFooterBinding(final Object _bindingComponent, final View _root, final TextView tvPrimaryText, final TextView tvSecondaryText) {
        // The 0 registers no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setItem(@Nullable DiscoverMediaItemV2 item);
    public DiscoverMediaItemV2 getItem() { return mItem; }

    public abstract void setPageSettings(@Nullable DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaFeedFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaFeedFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_feed_footer, root, attachToRoot);
  }

  public static DiscoverMediaFeedFooterBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
