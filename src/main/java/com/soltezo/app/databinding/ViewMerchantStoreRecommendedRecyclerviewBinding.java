package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no variables and no rebinding. It only holds the root layout and the
 * recycler view found in it.
 */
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
}
