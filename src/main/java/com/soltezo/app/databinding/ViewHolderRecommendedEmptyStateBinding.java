package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and the discover button. No click handling is set here, so callers must attach
 * it.
 */
public final class ViewHolderRecommendedEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton discoverButton;

  public ViewHolderRecommendedEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton discoverButton) {
    this.rootView = rootView;
    this.discoverButton = discoverButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
