package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Plain view binding with no view model and no observed values. It only holds references to the
 * layout's views.
 */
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
    // Returns the ConstraintLayout passed in; this is the view the fragment displays.
    return rootView;
  }
}
