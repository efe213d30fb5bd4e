/*
 * Wraps the view_merchant_search_brand_header layout, whose only held reference is its
 * ConstraintLayout root. inflate always inflates the layout detached, attaches it to the parent
 * itself when asked, and then passes the root to bind, which only casts it. getRoot returns that
 * same layout.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ViewMerchantSearchBrandHeaderBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws a ClassCastException here.
    return new ViewMerchantSearchBrandHeaderBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ViewMerchantSearchBrandHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantSearchBrandHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_merchant_search_brand_header, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
