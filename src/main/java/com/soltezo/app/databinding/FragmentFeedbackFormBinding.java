/*
 * Holds the feedback form's views, which bind looks up by id from a ConstraintLayout root. The
 * fields are fixed at construction and nothing is rebound later. inflate builds the layout,
 * attaches it only on request, and then binds it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * This field is an EditText, so it accepts input.
   */
  @NonNull
  public final EditText reportHintTv;

  @NonNull
  public final TextView reportIncorrectInfoTv;

  /**
   * The skip control is a TextView, not a button.
   */
  @NonNull
  public final TextView skipTv;

  @NonNull
  public final MaterialButton submitBtn;

  public FragmentFeedbackFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull EditText reportHintTv,
      @NonNull TextView reportIncorrectInfoTv, @NonNull TextView skipTv,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.reportHintTv = reportHintTv;
    this.reportIncorrectInfoTv = reportIncorrectInfoTv;
    this.skipTv = skipTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, and the close, hint, title, skip and submit views are
    // found by their ids.
    return new FragmentFeedbackFormBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.soltezo.app.R.id.closeIv), rootView.findViewById(com.soltezo.app.R.id.reportHintTv),
        rootView.findViewById(com.soltezo.app.R.id.reportIncorrectInfoTv), rootView.findViewById(com.soltezo.app.R.id.skipTv),
        rootView.findViewById(com.soltezo.app.R.id.submitBtn));
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_feedback_form, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
