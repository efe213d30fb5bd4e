package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to a holder whose only content is the merchant list RecyclerView.
 */
public final class SinglePlayerCollectionMerchantListViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchantList;

  /**
   * The root and the list must both be non-null. They are stored unchanged.
   */
  public SinglePlayerCollectionMerchantListViewHolderBinding(
      @NonNull final ConstraintLayout rootView, @NonNull final RecyclerView merchantList) {
    this.rootView = rootView;
    this.merchantList = merchantList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
