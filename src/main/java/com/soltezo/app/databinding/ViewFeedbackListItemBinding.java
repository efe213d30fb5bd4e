/*
 * Holds direct references to a feedback row's root ConstraintLayout, its main and sub text views
 * and a check image. bind resolves the children by id, and inflate creates the layout and
 * delegates to bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewFeedbackListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackItemSubtext;

  @NonNull
  public final TextView feedbackItemTv;

  @NonNull
  public final ImageView imageviewCheck;

  public ViewFeedbackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackItemSubtext, @NonNull TextView feedbackItemTv,
      @NonNull ImageView imageviewCheck) {
    this.rootView = rootView;
    this.feedbackItemSubtext = feedbackItemSubtext;
    this.feedbackItemTv = feedbackItemTv;
    this.imageviewCheck = imageviewCheck;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackListItemBinding bind(@NonNull View rootView) {
    // The cast requires a ConstraintLayout root. The three children are looked up by id beneath
    // it, and an id that is not present gives null.
    return new ViewFeedbackListItemBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.feedbackItemSubtext), rootView.findViewById(com.soltezo.app.R.id.feedbackItemTv), rootView.findViewById(com.soltezo.app.R.id.imageviewCheck));
  }

  @NonNull
  public static ViewFeedbackListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_feedback_list_item, parent, false);
    // Adding the view separately, after inflating against the parent without attaching, keeps the
    // parent's layout params. A true attachToParent requires a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
