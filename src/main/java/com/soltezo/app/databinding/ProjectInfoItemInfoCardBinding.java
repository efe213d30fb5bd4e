/*
 * Gives typed access to an info card row: two icons, two text views and a Material Components
 * ShapeableImageView, all under a ConstraintLayout root. inflate builds the row and hands its root
 * to bind, which finds each child by id and stores it in a final field. The object binds no data
 * itself, so callers set text and images on the fields directly.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProjectInfoItemInfoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView secondaryText;

  /**
   * Views are stored as passed, with no lookup. bind supplies them in the same order as the
   * parameters: primary icon, primary text, profile image, secondary icon, secondary text.
   */
  public ProjectInfoItemInfoCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView primaryIcon, @NonNull final TextView primaryText,
      @NonNull final ShapeableImageView profileImage, @NonNull final ImageView secondaryIcon,
      @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.primaryIcon = primaryIcon;
    this.primaryText = primaryText;
    this.profileImage = profileImage;
    this.secondaryIcon = secondaryIcon;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoItemInfoCardBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws. Each id is looked up under that
    // root, and an id the layout lacks leaves its field null.
    return new ProjectInfoItemInfoCardBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.primaryIcon), rootView.findViewById(com.soltezo.app.R.id.primaryText), rootView.findViewById(com.soltezo.app.R.id.profileImage), rootView.findViewById(com.soltezo.app.R.id.secondaryIcon), rootView.findViewById(com.soltezo.app.R.id.secondaryText));
  }

  @NonNull
  public static ProjectInfoItemInfoCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as calling inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemInfoCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card's own root, which bind needs. The parent only
    // supplies layout params.
    View root = inflater.inflate(com.soltezo.app.R.layout.project_info_item_info_card, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
