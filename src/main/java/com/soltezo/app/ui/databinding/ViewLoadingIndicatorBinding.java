/*
 * Holds typed references to a loading indicator layout, a ConstraintLayout root holding one
 * ComposeView. It uses plain view binding with no bindable values or rebind pass; inflate creates
 * the views and bind looks up the child by id once.
 */
package com.soltezo.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView loadingIndicatorComposeView;

  public ViewLoadingIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView loadingIndicatorComposeView) {
    this.rootView = rootView;
    this.loadingIndicatorComposeView = loadingIndicatorComposeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout. findViewById gives null
    // when no descendant carries the id.
    return new ViewLoadingIndicatorBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.loadingIndicatorComposeView));
  }

  @NonNull
  public static ViewLoadingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the bound
    // view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_loading_indicator, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
