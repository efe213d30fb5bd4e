/*
 * Plain view binding for a layout whose root is a ConstraintLayout holding one RecyclerView;
 * inflate builds the tree, and bind looks up the list by id, with no variables or rebind cycle.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewMerchantStoreRecommendedRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendedProductsRecyclerView;

  public ViewMerchantStoreRecommendedRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendedProductsRecyclerView) {
    this.rootView = rootView;
    this.recommendedProductsRecyclerView = recommendedProductsRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantStoreRecommendedRecyclerviewBinding bind(@NonNull View rootView) {
    // The root is cast unchecked, so any other root type throws ClassCastException.
    return new ViewMerchantStoreRecommendedRecyclerviewBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.recommendedProductsRecyclerView));
  }

  @NonNull
  public static ViewMerchantStoreRecommendedRecyclerviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantStoreRecommendedRecyclerviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself, then adds it by hand;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_merchant_store_recommended_recyclerview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
