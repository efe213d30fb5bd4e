/*
 * Declares a binding for a circular-button layout with three views: a shaped image, an icon and a
 * primary text. It holds the bound media item and page settings for a subclass. Static helpers
 * inflate the layout or bind an existing view through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaCircularButtonBinding extends ViewDataBinding {
    /**
     * Both fields are read by the subclass's executeBindings and its click handling.
     */
    public DiscoverMediaItemV2 mMedia;
    public DiscoverPageSettings mPageSettings;
    @NonNull
    public final ShapeableImageView ivCircleButton;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPrimaryText;

    public DiscoverMediaCircularButtonBinding(final Object _bindingComponent, final View _root, final ShapeableImageView ivCircleButton, final ImageView ivIcon, final TextView tvPrimaryText) {
        // The 0 registers no observable fields, which is why the implementation's onFieldChange
        // always returns false.
        super(_bindingComponent, _root, 0);
        this.ivCircleButton = ivCircleButton;
        this.ivIcon = ivIcon;
        this.tvPrimaryText = tvPrimaryText;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setMedia(@Nullable DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(@Nullable DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaCircularButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaCircularButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_circular_button, root, attachToRoot);
  }

  public static DiscoverMediaCircularButtonBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
