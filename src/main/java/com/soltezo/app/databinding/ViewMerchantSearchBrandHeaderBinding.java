package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only view used from code is its root ConstraintLayout.
 */
public final class ViewMerchantSearchBrandHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewMerchantSearchBrandHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
