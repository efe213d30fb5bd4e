/*
 * Declares the data-binding contract for a header layout: five view references and a nullable
 * CollectionDetailHeaderDisplay model that fills them. Callers obtain an instance through inflate
 * or bind, which go through DataBindingUtil and return the concrete subclass for this layout. They
 * then pass a model to setDetailsDisplay, which schedules a rebind. The views are fixed at
 * construction, so only the model changes over the binding's life.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.discover.collections.CollectionDetailHeaderDisplay;

public abstract class ViewCollectionDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last model passed to setDetailsDisplay. It stays null until that call, and getDetailsDisplay
   * returns it unchanged.
   */
  public CollectionDetailHeaderDisplay mDetailsDisplay;

  public ViewCollectionDetailHeaderBinding(Object _bindingComponent, View _root,
      ImageView editButton, ShapeableImageView profileImage, TextView tvFullName, TextView tvSubtitle,
      TextView tvTitle) {
    // The 0 tells ViewDataBinding that this layout observes no local observable fields, so
    // onFieldChange has nothing to track.
    super(_bindingComponent, _root, 0);
    this.editButton = editButton;
    this.profileImage = profileImage;
    this.tvFullName = tvFullName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setDetailsDisplay(CollectionDetailHeaderDisplay detailsDisplay);
  public CollectionDetailHeaderDisplay getDetailsDisplay() { return mDetailsDisplay; }

  @NonNull
  public static ViewCollectionDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_collection_detail_header, root, attachToRoot);
  }

  /**
   * DataBindingUtil.bind returns the binding already attached to the view if one exists, otherwise
   * it builds one for the view's layout.
   */
  public static ViewCollectionDetailHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
