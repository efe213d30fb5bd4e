package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFullScreenProductImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tappableBackground;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ComposeView closeButton;

  public FragmentFullScreenProductImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tappableBackground, @NonNull ImageView imageView, @NonNull ComposeView closeButton) {
    this.rootView = rootView;
    this.tappableBackground = tappableBackground;
    this.imageView = imageView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenProductImageDialogBinding bind(@NonNull View rootView) {
    return new FragmentFullScreenProductImageDialogBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.tappableBackground), rootView.findViewById(com.soltezo.app.R.id.imageView), rootView.findViewById(com.soltezo.app.R.id.closeButton));
  }
}
