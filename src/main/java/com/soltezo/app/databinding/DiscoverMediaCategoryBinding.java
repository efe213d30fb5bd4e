/*
 * Defines the typed holder for the discover_media_category layout, exposing a card, a product
 * image and a primary text view, and storing the bound media item, page settings and image width
 * and height in pixels. The setters are abstract so the concrete binding can record which value
 * changed and schedule a rebind; the getters return the stored fields. Instances come from the
 * static inflate and bind helpers, which delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaCategoryBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvTopic;

    @NonNull
    public final ImageView ivProduct;

    /**
     * Passed with the width to the image loader on each image bind; both are 0 until set.
     */
    public int mImageHeightPx;

    public int mImageWidthPx;

    public DiscoverMediaItemV2 mMedia;

    public DiscoverPageSettings mPageSettings;

    @NonNull
    public final TextView tvPrimaryText;

    public DiscoverMediaCategoryBinding(Object _bindingComponent, View _root, CardView cvTopic, ImageView ivProduct, TextView tvPrimaryText) {
        super(_bindingComponent, _root, 0);
        this.cvTopic = cvTopic;
        this.ivProduct = ivProduct;
        this.tvPrimaryText = tvPrimaryText;
    }

    public abstract void setImageHeightPx(int imageHeightPx);
    public int getImageHeightPx() { return mImageHeightPx; }

    public abstract void setImageWidthPx(int imageWidthPx);
    public int getImageWidthPx() { return mImageWidthPx; }

    public abstract void setMedia(DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and attaches it to root only when attachToRoot is true; the
   * one-argument form uses a null root.
   */
  @NonNull
  public static DiscoverMediaCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_category, root, attachToRoot);
  }

  public static DiscoverMediaCategoryBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
