package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This layout exposes no child views; only the root layout is held.
 */
public final class ViewSearchProductHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewSearchProductHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
