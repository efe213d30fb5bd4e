/*
 * Holds direct references to the close button and to the edit and delete entries of the collection
 * details menu layout, found once by id so callers need not look them up again. inflate creates
 * the layout and hands its root to bind, which finds each child and builds the holder.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentCollectionDetailsMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView tvDeleteCollection;

  @NonNull
  public final TextView tvEditCollection;

  /**
   * Arguments are stored by position, whatever their parameter names: the third goes to
   * tvDeleteCollection and the fourth to tvEditCollection.
   */
  public FragmentCollectionDetailsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull TextView divDeleteCollection,
      @NonNull TextView divEditCollection) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvDeleteCollection = divDeleteCollection;
    this.tvEditCollection = divEditCollection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionDetailsMenuBinding bind(@NonNull View rootView) {
    // Casts the root to ConstraintLayout, so any other root type throws ClassCastException. Each
    // id must exist in the layout, because the lookups go into the fields unchecked.
    return new FragmentCollectionDetailsMenuBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.closeButton), rootView.findViewById(com.soltezo.app.R.id.tvDeleteCollection), rootView.findViewById(com.soltezo.app.R.id.tvEditCollection));
  }

  @NonNull
  public static FragmentCollectionDetailsMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDetailsMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates the layout unattached and then adds it by hand, so parent still supplies layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_collection_details_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
