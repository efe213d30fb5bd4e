package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a feedback option row with a title, a subtext and a check image, all held as
 * final fields.
 */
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
    // Returns the ConstraintLayout passed in. Nothing rebinds here, so callers update views
    // directly.
    return rootView;
  }
}
