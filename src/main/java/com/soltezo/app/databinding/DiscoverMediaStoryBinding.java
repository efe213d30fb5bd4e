/*
 * Declares the view fields and bindable variables of the story card layout, and offers static
 * helpers that inflate that layout or bind an existing view to get a typed binding. A concrete
 * subclass fills the fields from the inflated hierarchy and implements the three setters; the
 * getters here only return the stored variables. Media and page settings feed what the card shows,
 * while the primary action is the value that clicks hand to the page settings' handler.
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
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaStoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibNext;
    @NonNull
    public final TextView ivQuaternaryText;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final TextView tvTertiaryText;
    @NonNull
    public final PlayerView videoPlayer;
    /**
     * The bindable variables start null; the subclass setters write them and mark the binding
     * dirty.
     */
    @Bindable
    public DiscoverMediaItemV2 mMedia;
    @Bindable
    public DiscoverPageSettings mPageSettings;
    @Bindable
    public DiscoverActionV2 mPrimaryAction;

    public DiscoverMediaStoryBinding(Object _bindingComponent, View _root,
        ImageButton ibNext, TextView ivQuaternaryText, ImageView mediaImage, TextView tvPrimaryText,
        TextView tvSecondaryText, TextView tvTertiaryText, PlayerView videoPlayer) {
        // The 0 passed up is the number of observable local fields; none are watched, which fits
        // the subclass's onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        this.ibNext = ibNext;
        this.ivQuaternaryText = ivQuaternaryText;
        this.mediaImage = mediaImage;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.tvTertiaryText = tvTertiaryText;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setMedia(@Nullable DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(@Nullable DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public abstract void setPrimaryAction(@Nullable DiscoverActionV2 PrimaryAction);
    public DiscoverActionV2 getPrimaryAction() { return mPrimaryAction; }

  /**
   * Inflates without a parent, so layout parameters declared on the layout's root are not applied
   * until the caller adds the view to a container.
   */
  @NonNull
  public static DiscoverMediaStoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class for this layout resource; root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_story, root, attachToRoot);
  }

  /**
   * Gives the binding for a view already inflated from this layout, typed as this class.
   */
  public static DiscoverMediaStoryBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
