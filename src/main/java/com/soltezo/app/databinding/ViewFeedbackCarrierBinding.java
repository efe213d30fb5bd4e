/*
 * Holds direct references to a carrier row's root ConstraintLayout, its logo image, name text and
 * checked image. bind resolves each child by id under the given root, and inflate creates the
 * layout and then calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewFeedbackCarrierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carrierLogoIv;

  @NonNull
  public final TextView carrierNameTv;

  @NonNull
  public final AppCompatImageView checkedIv;

  public ViewFeedbackCarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView carrierLogoIv, @NonNull TextView carrierNameTv,
      @NonNull AppCompatImageView checkedIv) {
    this.rootView = rootView;
    this.carrierLogoIv = carrierLogoIv;
    this.carrierNameTv = carrierNameTv;
    this.checkedIv = checkedIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackCarrierBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. Each child comes from findViewById
    // under it, which yields null for an id not present.
    return new ViewFeedbackCarrierBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.carrierLogoIv), rootView.findViewById(com.soltezo.app.R.id.carrierNameTv), rootView.findViewById(com.soltezo.app.R.id.checkedIv));
  }

  @NonNull
  public static ViewFeedbackCarrierBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackCarrierBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The view is
    // added manually afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_feedback_carrier, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
