/*
 * Declares the elevated portrait tile's three views and its two variables, page settings and
 * media, and leaves the setters to the subclass that schedules rebinding. Static helpers inflate
 * the discover_media_small_elevated_portrait layout or bind a view that already exists.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaSmallElevatedPortraitBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvProduct;

    @NonNull
    public final ImageButton ibSaveProduct;

    @NonNull
    public final ImageView ivProduct;

    /**
     * Held here so the getters can return them. The subclass setters write these fields.
     */
    public DiscoverPageSettings mPageSettings;

    public DiscoverMediaItemV2 mMedia;

    public DiscoverMediaSmallElevatedPortraitBinding(Object _bindingComponent, View _root,
        CardView cvProduct, ImageButton ibSaveProduct, ImageView ivProduct) {
        // The trailing 0 is the number of observable fields this binding tracks.
        super(_bindingComponent, _root, 0);
        this.cvProduct = cvProduct;
        this.ibSaveProduct = ibSaveProduct;
        this.ivProduct = ivProduct;
    }

    public abstract void setPageSettings(DiscoverPageSettings PageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public abstract void setMedia(DiscoverMediaItemV2 Media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

  @NonNull
  public static DiscoverMediaSmallElevatedPortraitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaSmallElevatedPortraitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_small_elevated_portrait, root, attachToRoot);
  }

  public static DiscoverMediaSmallElevatedPortraitBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
