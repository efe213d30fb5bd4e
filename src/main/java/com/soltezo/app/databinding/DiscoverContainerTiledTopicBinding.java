/*
 * Declares the binding for a tiled topic layout with six image tiles and three text lines, each
 * held as a final view reference. It has three variables: page settings, a container item and a
 * list of media items. Their setters are abstract; the concrete subclass stores them and maps list
 * positions 0 to 5 onto the six tiles. The inflate overloads and bind obtain instances through
 * DataBindingUtil for the tiled-topic layout resource.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

import java.util.ArrayList;
import java.util.List;

public abstract class DiscoverContainerTiledTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFifth;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivSixth;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final TextView tvTertiaryText;
    public DiscoverPageSettings mPageSettings;
    public DiscoverContainerItemV2 mContainer;
    public List<DiscoverMediaItemV2> mMedias;
    /**
     * Parameters come in alphabetical field order, not on-screen order, so each view must go to
     * the slot bearing its own name.
     */
    public DiscoverContainerTiledTopicBinding(Object _bindingComponent, View _root, ImageView ivFifth, ImageView ivFirst, ImageView ivFourth, ImageView ivSecond, ImageView ivSixth, ImageView ivThird, TextView tvPrimaryText, TextView tvSecondaryText, TextView tvTertiaryText) {
        super(_bindingComponent, _root, 0);
        this.ivFifth = ivFifth;
        this.ivFirst = ivFirst;
        this.ivFourth = ivFourth;
        this.ivSecond = ivSecond;
        this.ivSixth = ivSixth;
        this.ivThird = ivThird;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.tvTertiaryText = tvTertiaryText;
    }
    public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }
    public abstract void setContainer(@Nullable DiscoverContainerItemV2 container);
    public DiscoverContainerItemV2 getContainer() { return mContainer; }
    /**
     * The list is read by position, and only indices 0 to 5 are used for the tiles.
     */
    public abstract void setMedias(@Nullable List<DiscoverMediaItemV2> medias);
    public List<DiscoverMediaItemV2> getMedias() { return mMedias; }

  @NonNull
  public static DiscoverContainerTiledTopicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerTiledTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_tiled_topic, root, attachToRoot);
  }

  /**
   * Returns the binding for a view that was already inflated from the tiled-topic layout.
   */
  public static DiscoverContainerTiledTopicBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
