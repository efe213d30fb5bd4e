/*
 * Holds the views of the discover loading layout: a constraint layout root and the progress bar
 * found inside it by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscoverLoadingStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  public DiscoverLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLoadingStateBinding bind(@NonNull View rootView) {
    // Casts the given view to the root layout and looks up the progress bar by R.id.loading.
    return new DiscoverLoadingStateBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.loading));
  }

  @NonNull
  public static DiscoverLoadingStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLoadingStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view to the parent only when attachToParent is
    // true, and binds it afterwards.
    View root = inflater.inflate(com.soltezo.app.R.layout.discover_loading_state, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
