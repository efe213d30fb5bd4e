/*
 * Binds view_search_product_header, keeping only its root. bind simply casts the given view to
 * ConstraintLayout, so passing any other view type throws ClassCastException.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ViewSearchProductHeaderBinding bind(@NonNull View rootView) {
    return new ViewSearchProductHeaderBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ViewSearchProductHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchProductHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the header root itself. It is then
    // added to parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_search_product_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
