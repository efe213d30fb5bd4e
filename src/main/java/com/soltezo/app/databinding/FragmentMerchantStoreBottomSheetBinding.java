/*
 * View-binding holder for fragment_merchant_store_bottom_sheet, with no view model or observation.
 * bind finds a bottom ConstraintLayout, a close Button and a RecyclerView by id under a
 * ConstraintLayout root and stores them. The inflate overloads build the hierarchy and feed it to
 * bind, and getRoot returns the stored root.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMerchantStoreBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView rvBottomDisplay;

  public FragmentMerchantStoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Button closeButton,
      @NonNull RecyclerView rvBottomDisplay) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.rvBottomDisplay = rvBottomDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantStoreBottomSheetBinding bind(@NonNull View rootView) {
    // The cast throws unless the root is a ConstraintLayout. Any id missing from the hierarchy
    // yields null from findViewById despite the NonNull fields.
    return new FragmentMerchantStoreBottomSheetBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.bottomLayout), rootView.findViewById(com.soltezo.app.R.id.closeButton), rootView.findViewById(com.soltezo.app.R.id.rvBottomDisplay));
  }

  @NonNull
  public static FragmentMerchantStoreBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantStoreBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, and passing the parent
    // still lets the root's layout parameters come from it.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_merchant_store_bottom_sheet, parent, false);
    // Attaching by hand requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
