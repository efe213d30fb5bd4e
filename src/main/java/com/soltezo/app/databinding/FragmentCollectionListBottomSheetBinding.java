/*
 * Caches the list, loading spinner and new-collection button of the collection list bottom sheet
 * so callers reach them without repeated lookups. inflate builds the view tree and passes its root
 * to bind, which resolves each child by id and wraps them in one holder.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentCollectionListBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton newCollectionButton;

  /**
   * Arguments are stored by position: the third becomes loading and the fourth becomes
   * newCollectionButton, despite their parameter names.
   */
  public FragmentCollectionListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView collectionList, @NonNull ProgressBar collectionPrompt,
      @NonNull MaterialButton lineSeparator) {
    this.rootView = rootView;
    this.collectionList = collectionList;
    this.loading = collectionPrompt;
    this.newCollectionButton = lineSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionListBottomSheetBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. Each id must
    // exist, since the lookups are stored as found.
    return new FragmentCollectionListBottomSheetBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.collectionList), rootView.findViewById(com.soltezo.app.R.id.loading), rootView.findViewById(com.soltezo.app.R.id.newCollectionButton));
  }

  @NonNull
  public static FragmentCollectionListBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionListBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params during inflation; when attachToParent is true it must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_collection_list_bottom_sheet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
