/*
 * Defines the typed holder for the discover_media_caption_image_expandable layout, exposing a
 * single ZoomImageViewTarget and storing the bound media item and page settings. The setters are
 * abstract so the concrete binding can mark the changed value and schedule a rebind; the getters
 * return the stored fields. Instances come from the static inflate and bind helpers, which
 * delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.ui.discover.views.ZoomImageViewTarget;

public abstract class DiscoverMediaCaptionImageExpandableBinding extends ViewDataBinding {

    @NonNull
    public final ZoomImageViewTarget ivTopic;

    /**
     * Supplies the image URL when bound and the action map when the row is tapped.
     */
    public DiscoverMediaItemV2 mMedia;

    public DiscoverPageSettings mPageSettings;

    public DiscoverMediaCaptionImageExpandableBinding(Object _bindingComponent, View _root, ZoomImageViewTarget ivTopic) {
        super(_bindingComponent, _root, 0);
        this.ivTopic = ivTopic;
    }

    public abstract void setMedia(DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaCaptionImageExpandableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaCaptionImageExpandableBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_caption_image_expandable, root, attachToRoot);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static DiscoverMediaCaptionImageExpandableBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
