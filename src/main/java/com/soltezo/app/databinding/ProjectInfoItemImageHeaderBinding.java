/*
 * Gives typed access to an image header row: one ImageView and three text views under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind, which looks each
 * child up by id. No data is bound here, so callers fill the views through the fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProjectInfoItemImageHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  public ProjectInfoItemImageHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final TextView primaryText,
      @NonNull final TextView secondaryText, @NonNull final TextView tertiaryText) {
    this.rootView = rootView;
    this.image = image;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoItemImageHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. An id missing from
    // the layout makes findViewById return null for that field.
    return new ProjectInfoItemImageHeaderBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.image), rootView.findViewById(com.soltezo.app.R.id.primaryText), rootView.findViewById(com.soltezo.app.R.id.secondaryText), rootView.findViewById(com.soltezo.app.R.id.tertiaryText));
  }

  @NonNull
  public static ProjectInfoItemImageHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is used, so the row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemImageHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the row's own root for bind. The parent,
    // when given, still shapes the row's layout params.
    View root = inflater.inflate(com.soltezo.app.R.layout.project_info_item_image_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
