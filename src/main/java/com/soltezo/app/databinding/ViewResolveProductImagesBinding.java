/*
 * Declares the image views, the group, the counter text and two variables, a count and an image
 * URL, for a product-thumbnail block. A concrete subclass implements the setters and reads mCount
 * and mImageUrl when it binds. Static inflate and bind create an instance from the layout or from
 * an existing view.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewResolveProductImagesBinding extends ViewDataBinding {
    /**
     * mCount and mImageUrl hold the values last passed to setCount and setImageUrl and are read by
     * the subclass during its pass.
     */
    public int mCount;
    public String mImageUrl;
  public ViewResolveProductImagesBinding(Object _bindingComponent, View _root
        , ShapeableImageView multipleItemIv1
        , ShapeableImageView multipleItemIv2
        , Group multipleItemsGroup
        , TextView numTv
        , ShapeableImageView singleItemIv
        ) {
      // Passes 0 observable local fields, so changes arrive only through the two setters.
      super(_bindingComponent, _root, 0);
  this.multipleItemIv1 = multipleItemIv1;
  this.multipleItemIv2 = multipleItemIv2;
  this.multipleItemsGroup = multipleItemsGroup;
  this.numTv = numTv;
  this.singleItemIv = singleItemIv;
  }
  public abstract void setCount(int Count);
  public int getCount() { return mCount; }
  public abstract void setImageUrl(String ImageUrl);
  public String getImageUrl() { return mImageUrl; }
    @NonNull
    public final ShapeableImageView multipleItemIv1;
    @NonNull
    public final ShapeableImageView multipleItemIv2;
    @NonNull
    public final Group multipleItemsGroup;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final ShapeableImageView singleItemIv;

  @NonNull
  public static ViewResolveProductImagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveProductImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Unlike the other inflate helpers in this package, this one goes through
    // DataBindingUtil.inflate, which picks the default component itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_product_images, root, attachToRoot);
  }

  public static ViewResolveProductImagesBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
