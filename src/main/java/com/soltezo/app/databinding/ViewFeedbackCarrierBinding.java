package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a carrier row with a logo, a name and a check image. There are no variables or
 * rebinding, so views are changed through these fields.
 */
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
    // Returns the ConstraintLayout from the constructor, never null.
    return rootView;
  }
}
