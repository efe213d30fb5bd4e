/*
 * Declares the view fields and bound inputs of the topic card layout, and leaves the setters
 * abstract so the implementing class can pair each stored value with a dirty flag and a rebind.
 * The static inflate and bind methods go through DataBindingUtil, which returns the concrete
 * binding registered for the layout.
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

public abstract class DiscoverMediaTopicBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvTopic;
    @NonNull
    public final ImageView ivTopic;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final TextView tvTertiaryText;
    /**
     * Hold the values last passed to the setters. The getters return them as stored, whether or
     * not a rebind has run yet.
     */
    public DiscoverPageSettings mPageSettings;
    public int mMainImageHeight;
    public DiscoverMediaItemV2 mMedia;
    public DiscoverMediaTopicBinding(Object _bindingComponent, View _root
        , CardView cvTopic
        , ImageView ivTopic
        , TextView tvPrimaryText
        , TextView tvSecondaryText
        , TextView tvTertiaryText
    ) {
        // The 0 is the count of observable fields, so this layout registers no field listeners.
        super(_bindingComponent, _root, 0);
        this.cvTopic = cvTopic;
        this.ivTopic = ivTopic;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.tvTertiaryText = tvTertiaryText;
    }
    public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public abstract void setMainImageHeight(int mainImageHeight);
    public int getMainImageHeight() { return mMainImageHeight; }

    public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaTopicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Needs a non-null root when attachToRoot is true, because the inflated view is added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_topic, root, attachToRoot);
  }

  /**
   * The view must come from the discover_media_topic layout for the result to be a binding of this
   * type.
   */
  public static DiscoverMediaTopicBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
