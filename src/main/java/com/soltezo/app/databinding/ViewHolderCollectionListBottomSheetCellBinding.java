/*
 * Declares the data-binding contract for the view_holder_collection_list_bottom_sheet_cell layout:
 * view references for a title, an item count and three images, plus two bindable variables, info
 * and itemCountText. inflate and bind go through DataBindingUtil, which returns the concrete
 * subclass registered for the layout. The setters are abstract so that subclass can record the
 * change and schedule a rebind, while the getters only read back the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDisplay;

public abstract class ViewHolderCollectionListBottomSheetCellBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemCountTextView;

  @NonNull
  public final ImageView ivFirstImage;

  @NonNull
  public final ImageView ivSecondImage;

  @NonNull
  public final ImageView ivThirdImage;

  @NonNull
  public final TextView title;

  /**
   * Last value given to setInfo; the binding pass reads its name and its collection display images
   * from it.
   */
  public CollectionListBottomSheetDisplay mInfo;

  /**
   * Last value given to setItemCountText; the binding pass shows it in itemCountTextView.
   */
  public String mItemCountText;

  public ViewHolderCollectionListBottomSheetCellBinding(View _root, ImageView ivFirstImage,
      ImageView ivSecondImage, ImageView ivThirdImage, TextView itemCountTextView, TextView title,
      Guideline guideline, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.guideline = guideline;
    this.itemCountTextView = itemCountTextView;
    this.ivFirstImage = ivFirstImage;
    this.ivSecondImage = ivSecondImage;
    this.ivThirdImage = ivThirdImage;
    this.title = title;
  }

  public abstract void setInfo(CollectionListBottomSheetDisplay info);
  public CollectionListBottomSheetDisplay getInfo() { return mInfo; }

  public abstract void setItemCountText(String itemCountText);
  public String getItemCountText() { return mItemCountText; }

  @NonNull
  public static ViewHolderCollectionListBottomSheetCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCollectionListBottomSheetCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Leaves the inflation and the choice of concrete binding class to DataBindingUtil, which also
    // applies attachToRoot.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_holder_collection_list_bottom_sheet_cell, root, attachToRoot);
  }

  public static ViewHolderCollectionListBottomSheetCellBinding bind(@NonNull View view) {
    // Returns the binding for a view that is already inflated with this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
