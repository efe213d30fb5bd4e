/*
 * Declares the binding for view_trackin_amazon_item. It holds final references to the merchant
 * logo, root layout, sign-in button and status text, plus the model variable that drives them.
 * Callers obtain an instance through inflate or bind, then pass an AmazonTrackerCellModel to
 * setModel, whose subclass implementation stores it and schedules the views to be refreshed.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.map.TrackerCellModel;

public abstract class ViewTrackinAmazonItemBinding extends ViewDataBinding {

  /**
   * Model last passed to setModel; it is null until then, and each read of it in the subclass
   * checks for null.
   */
  public TrackerCellModel.AmazonTrackerCellModel mModel;

  @NonNull
  public final ShapeableImageView merchantLogoIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView statusTv;

  public ViewTrackinAmazonItemBinding(Object _bindingComponent, View _root,
      ShapeableImageView merchantLogoIv, ConstraintLayout rootLayout, MaterialButton signInButton,
      TextView statusTv) {
    // No observable local fields, so changes inside the model are picked up only when setModel is
    // called again.
    super(_bindingComponent, _root, 0);
    this.merchantLogoIv = merchantLogoIv;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
    this.statusTv = statusTv;
  }

  public abstract void setModel(TrackerCellModel.AmazonTrackerCellModel model);

  @NonNull
  public static ViewTrackinAmazonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrackinAmazonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_trackin_amazon_item, root, attachToRoot);
  }

  public static ViewTrackinAmazonItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
