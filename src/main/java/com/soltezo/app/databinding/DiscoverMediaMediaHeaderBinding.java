/*
 * Declares the view fields and the two bindable variables for the media header layout, and offers
 * static inflate and bind entry points through DataBindingUtil. A subclass implements the setters
 * that store pageSettings and media.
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

public abstract class DiscoverMediaMediaHeaderBinding extends ViewDataBinding {

    public static final int clinitFlag;
    static {
        clinitFlag = 0;
    }

    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    /**
     * Video player view from the layout; the bindings for this layout do not write to it.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoPlayer;
    /**
     * Backing fields written by the subclass setters and returned by the getters below; either may
     * be null.
     */
    public DiscoverPageSettings mPageSettings;
    public DiscoverMediaItemV2 mMedia;

    public DiscoverMediaMediaHeaderBinding(Object _bindingComponent, View _root
        , ImageView mediaImage
        , TextView tvPrimaryText
        , TextView tvSecondaryText
        , com.google.android.exoplayer2.ui.PlayerView videoPlayer
    ) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mediaImage = mediaImage;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.videoPlayer = videoPlayer;
    }
    public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }
    public abstract void setMedia(@Nullable DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaMediaHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaMediaHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_media_header, root, attachToRoot);
  }

  /**
   * Returns the binding for a view of this layout that has already been inflated.
   */
  public static DiscoverMediaMediaHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
