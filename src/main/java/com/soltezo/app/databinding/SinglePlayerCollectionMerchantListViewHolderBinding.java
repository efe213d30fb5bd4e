/*
 * Gives typed access to a row that holds one RecyclerView, merchantList, under a ConstraintLayout
 * root. inflate creates the row and passes its root to bind, which finds the list by id. The
 * list's adapter and layout manager are not set here, so callers must set them before it can show
 * items.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SinglePlayerCollectionMerchantListViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchantList;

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

  @NonNull
  public static SinglePlayerCollectionMerchantListViewHolderBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. If the layout
    // has no merchantList id, the field is null.
    return new SinglePlayerCollectionMerchantListViewHolderBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.merchantList));
  }

  @NonNull
  public static SinglePlayerCollectionMerchantListViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as calling inflate with no parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePlayerCollectionMerchantListViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind gets the row's own root. The parent only shapes its
    // layout params.
    View root = inflater.inflate(com.soltezo.app.R.layout.single_player_collection_merchant_list_view_holder, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
