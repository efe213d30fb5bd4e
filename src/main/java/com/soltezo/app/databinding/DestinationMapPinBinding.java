package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root ConstraintLayout of the map pin layout, and getRoot returns that same
 * instance.
 */
public final class DestinationMapPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DestinationMapPinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
