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

  @NonNull
  public static ViewHolderRecommendedEmptyStateBinding bind(@NonNull View rootView) {
    return new ViewHolderRecommendedEmptyStateBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.discoverButton));
  }

  @NonNull
  public static ViewHolderRecommendedEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendedEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_holder_recommended_empty_state, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
