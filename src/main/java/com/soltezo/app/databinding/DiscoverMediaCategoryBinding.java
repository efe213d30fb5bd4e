package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Card showing a product image and primary text for a discover category. The image width and
 * height are passed to the image loader together with the URL. The 0 passed up means no observable
 * fields are tracked.
 */
public abstract class DiscoverMediaCategoryBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvTopic;

    @NonNull
    public final ImageView ivProduct;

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

    public abstract void setImageWidthPx(int imageWidthPx);

    public abstract void setMedia(DiscoverMediaItemV2 media);

    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
}
