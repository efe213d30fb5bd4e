/*
 * Holds a bottom sheet layout's views through view binding, not data binding: a ConstraintLayout
 * root, a close button and a merchants RecyclerView. Nothing is bound or observed. bind looks the
 * two children up by id once, and inflate creates the layout and then calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetPinClusterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomCloseButton;

  @NonNull
  public final RecyclerView recyclerviewMerchantsList;

  public BottomSheetPinClusterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomCloseButton, @NonNull RecyclerView recyclerviewMerchantsList) {
    this.rootView = rootView;
    this.bottomCloseButton = bottomCloseButton;
    this.recyclerviewMerchantsList = recyclerviewMerchantsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPinClusterListBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. findViewById
    // returns null for an id that is not in the layout, and that null is stored as it is.
    return new BottomSheetPinClusterListBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.bottomCloseButton), rootView.findViewById(com.soltezo.app.R.id.recyclerviewMerchantsList));
  }

  @NonNull
  public static BottomSheetPinClusterListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params and the view is added
    // separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.bottom_sheet_pin_cluster_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static BottomSheetPinClusterListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
