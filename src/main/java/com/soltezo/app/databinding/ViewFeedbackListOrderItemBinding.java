/*
 * Holds direct references to an order-item feedback row: its root ConstraintLayout, a check image,
 * an item image, a price text and a name text. bind finds each child by id under the root, and
 * inflate builds the layout and passes it to bind, so both routes share one constructor.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    return rootView;
  }

  @NonNull
  public static ViewFeedbackListOrderItemBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout makes the cast throw. Children are found by id under
    // the root, and findViewById returns null for a missing id.
    return new ViewFeedbackListOrderItemBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.feedbackItemCb), rootView.findViewById(com.soltezo.app.R.id.itemImageIv), rootView.findViewById(com.soltezo.app.R.id.orderItemPriceTv), rootView.findViewById(com.soltezo.app.R.id.orderItemTv));
  }

  @NonNull
  public static ViewFeedbackListOrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackListOrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the view the parent's layout params.
    // When attachToParent is true, the view is then added explicitly and the parent must be
    // non-null.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_feedback_list_order_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
