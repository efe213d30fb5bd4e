/*
 * View-binding holder for the fragment_feedback_shipment_select layout, with no view model and no
 * observation. bind looks up three children by id under a ConstraintLayout root and stores them
 * together with the root. The inflate overloads create the hierarchy and pass it to bind, and
 * getRoot hands back the stored root.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackShipmentSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RecyclerView feedbackItemsRv;

  @NonNull
  public final MaterialButton submitBtn;

  public FragmentFeedbackShipmentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull RecyclerView feedbackItemsRv,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.feedbackItemsRv = feedbackItemsRv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackShipmentSelectBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. findViewById returns null for an id
    // absent from this view, and that null would end up in a field marked NonNull.
    return new FragmentFeedbackShipmentSelectBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.closeIv), rootView.findViewById(com.soltezo.app.R.id.feedbackItemsRv), rootView.findViewById(com.soltezo.app.R.id.submitBtn));
  }

  @NonNull
  public static FragmentFeedbackShipmentSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackShipmentSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root and not the parent. Passing the
    // parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_feedback_shipment_select, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
