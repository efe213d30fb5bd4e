/*
 * Declares the binding for a collection card with three preview images, a title, a subtitle and a
 * guideline, plus a CollectionDisplay variable whose setter the concrete subclass supplies. The
 * static methods inflate the card layout or bind an existing view through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.profile.CollectionDisplay;

public abstract class ViewCollectionBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivFirstImage;

    @NonNull
    public final ImageView ivSecondImage;

    @NonNull
    public final ImageView ivThirdImage;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Value most recently given to setCollectionDisplay; the concrete binding reads its title and
     * image list on each rebind.
     */
    public CollectionDisplay mCollectionDisplay;

    /**
     * The root comes first and the binding component last, so subclasses must pass arguments in
     * this order; zero local fields means no observable is tracked.
     */
    public ViewCollectionBinding(View root, ImageView firstImage, ImageView secondIamge, ImageView thirdImage, TextView subtitle, TextView title, Guideline guideline, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.guideline = guideline;
        this.ivFirstImage = firstImage;
        this.ivSecondImage = secondIamge;
        this.ivThirdImage = thirdImage;
        this.tvSubtitle = subtitle;
        this.tvTitle = title;
    }

    public abstract void setCollectionDisplay(CollectionDisplay collectionDisplay);
    public CollectionDisplay getCollectionDisplay() { return mCollectionDisplay; }

  @NonNull
  public static ViewCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_collection, root, attachToRoot);
  }

  public static ViewCollectionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
