/*
 * Declares the view fields and bindable variables of the story header layout, which has a share
 * button and a boolean flag for it where the story card has a next button and a primary action,
 * and it has no tertiary text. The static helpers inflate discover_media_story_header or bind an
 * existing view to get a typed binding. A concrete subclass fills the fields and implements the
 * setters, while the getters here return the stored values.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaStoryHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final TextView ivQuaternaryText;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final PlayerView videoPlayer;
    @Bindable
    public DiscoverMediaItemV2 mMedia;
    @Bindable
    public DiscoverPageSettings mPageSettings;
    /**
     * A Java boolean, so it reads false until setShowShareIcon is called, while the object
     * variables start null.
     */
    @Bindable
    public boolean mShowShareIcon;

    public DiscoverMediaStoryHeaderBinding(Object _bindingComponent, View _root,
        ImageButton ibShare, TextView ivQuaternaryText, ImageView mediaImage,
        TextView tvPrimaryText, TextView tvSecondaryText, PlayerView videoPlayer) {
        // The 0 declares no observable local fields, so this header watches no field changes.
        super(_bindingComponent, _root, 0);
        this.ibShare = ibShare;
        this.ivQuaternaryText = ivQuaternaryText;
        this.mediaImage = mediaImage;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setMedia(@Nullable DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(@Nullable DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public abstract void setShowShareIcon(boolean ShowShareIcon);
    public boolean getShowShareIcon() { return mShowShareIcon; }

  /**
   * Inflates with no parent, so the root's layout parameters apply only once the caller attaches
   * the view to a container.
   */
  @NonNull
  public static DiscoverMediaStoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaStoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_story_header, root, attachToRoot);
  }

  public static DiscoverMediaStoryHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
