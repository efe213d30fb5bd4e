package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an order item row. It has the feedbackItemCb and itemImageIv images plus name
 * and price texts, with no variables.
 */
public final class ViewFeedbackListOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackItemCb;

  @NonNull
  public final ImageView itemImageIv;

  @NonNull
  public final TextView orderItemPriceTv;

  @NonNull
  public final TextView orderItemTv;

  public ViewFeedbackListOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackItemCb, @NonNull ImageView itemImageIv,
      @NonNull TextView orderItemPriceTv, @NonNull TextView orderItemTv) {
    this.rootView = rootView;
    this.feedbackItemCb = feedbackItemCb;
    this.itemImageIv = itemImageIv;
    this.orderItemPriceTv = orderItemPriceTv;
    this.orderItemTv = orderItemTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, never null.
    return rootView;
  }
}
