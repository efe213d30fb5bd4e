package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding for the profile map pin: holds the root layout and the two image views.
 */
public final class ViewProfileMapPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ImageView profileImagePlaceholder;

  /**
   * profileImageLayout is accepted but not stored, so no field exposes that TextView.
   */
  public ViewProfileMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView profileImage, @NonNull ImageView profileImagePlaceholder,
      @NonNull TextView profileImageLayout) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileImagePlaceholder = profileImagePlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
