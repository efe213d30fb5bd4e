package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the collection details menu layout. It holds the root, the close button and the
 * delete text.
 */
public final class FragmentCollectionDetailsMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView tvDeleteCollection;

  /**
   * Arguments are matched by position. The second TextView argument is not kept in any field.
   */
  public FragmentCollectionDetailsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull TextView divDeleteCollection,
      @NonNull TextView divEditCollection) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvDeleteCollection = divDeleteCollection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
