/*
 * Defines the typed holder for the discover_media_caption_image layout: it exposes the topic image
 * and caption views and stores three bound values, the media item, the page settings and a main
 * image height. The setters are abstract so the concrete binding can record which value changed
 * and schedule a rebind, while the getters only return the stored fields. Instances are created
 * through the static inflate and bind helpers, which hand the work to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaCaptionImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTopic;

    /**
     * Height handed to the image view when bound; 0 until a value is set.
     */
    public int mMainImageHeight;

    public DiscoverMediaItemV2 mMedia;

    public DiscoverPageSettings mPageSettings;

    @NonNull
    public final TextView tvCaption;

    public DiscoverMediaCaptionImageBinding(Object _bindingComponent, View _root, ImageView ivTopic, TextView tvCaption) {
        super(_bindingComponent, _root, 0);
        this.ivTopic = ivTopic;
        this.tvCaption = tvCaption;
    }

    public abstract void setMainImageHeight(int mainImageHeight);
    public int getMainImageHeight() { return mMainImageHeight; }

    public abstract void setMedia(DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaCaptionImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and adds it to root only when attachToRoot is true; the
   * one-argument form passes a null root and false.
   */
  @NonNull
  public static DiscoverMediaCaptionImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_caption_image, root, attachToRoot);
  }

  public static DiscoverMediaCaptionImageBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
