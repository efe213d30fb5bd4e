/*
 * Holds typed references to the project-info bottom sheet's views so callers do not repeat
 * lookups. inflate always inflates the layout detached, adds the root to the parent only when
 * asked, and then hands it to bind. bind treats the given root as a ViewFlipper and finds the
 * close button, the list and the inner flipper by id beneath it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProjectInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public FragmentProjectInfoBottomSheetBinding(@NonNull ViewFlipper rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView recyclerView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ViewFlipper, and findViewById
    // returns null for an id it does not find under the root; that null is stored in the matching
    // field as it is.
    return new FragmentProjectInfoBottomSheetBinding((ViewFlipper) rootView, rootView.findViewById(com.soltezo.app.R.id.closeButton), rootView.findViewById(com.soltezo.app.R.id.recyclerView), rootView.findViewById(com.soltezo.app.R.id.viewFlipper));
  }

  @NonNull
  public static FragmentProjectInfoBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectInfoBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view on the next line means bind always receives the
    // inflated layout root, never the parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_project_info_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
