/*
 * Declares a binding for a full-screen product layout with a background image, a primary button
 * and primary and secondary texts. It holds the bound media item and page settings for a subclass.
 * Static helpers inflate that layout or bind an existing view through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaFullScreenProductBinding extends ViewDataBinding {
    /**
     * Kept here so a subclass's bindings and click handling can read the current values.
     */
    public DiscoverMediaItemV2 mMedia;
    public DiscoverPageSettings mPageSettings;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;

    public DiscoverMediaFullScreenProductBinding(final Object _bindingComponent, final View _root, final ImageView ivBackground, final Button primaryButton, final TextView tvPrimaryText, final TextView tvSecondaryText) {
        // The 0 registers no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.ivBackground = ivBackground;
        this.primaryButton = primaryButton;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
    }

    /**
     * A subclass must store the value and schedule a rebind.
     */
    public abstract void setMedia(@Nullable DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(@Nullable DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaFullScreenProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaFullScreenProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_full_screen_product, root, attachToRoot);
  }

  public static DiscoverMediaFullScreenProductBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
